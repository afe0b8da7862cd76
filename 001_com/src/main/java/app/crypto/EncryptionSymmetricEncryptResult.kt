package app.crypto

data class EncryptionSymmetricEncryptResult(
    val salt: ByteArray? = null,
    val result: ByteArray? = null
)
