/*
 * Pairs an encryption result with its salt; the generated equals compares the arrays by reference.
 */
package app.crypto

data class SymmetricEncryptResult(
    @JvmField val salt: ByteArray? = null,
    @JvmField val result: ByteArray? = null
)
