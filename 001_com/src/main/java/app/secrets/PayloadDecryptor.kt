/*
 * Recovers a text secret from one Base64 string: splitPayload cuts the decoded text into a
 * ciphertext part and a key-material part, decrypt slices an AES key and GCM IV from the key
 * material, decryptAesGcm decrypts, and verifyHmac compares an HMAC-SHA256 of the plaintext with
 * the key material. Any exception or failed comparison yields an empty string instead of a result.
 */
package app.secrets

import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.utils.Utils
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class PayloadDecryptor(val encoded: String) {
    fun decrypt(): String {
        try {
            val (secretPayload, decodedPayload) = splitPayload(encoded)
            // Key and IV are taken from fixed positions of the second part
            val keyIVSpec = Pair(
                decodedPayload.substring(7, 23).toByteArray(),
                decodedPayload.substring(decodedPayload.length - 18, decodedPayload.length - 6).toByteArray()
            )
            // With all-ASCII key material, the 16 characters give a 16-byte AES-128 key and the 12
            // characters give a 12-byte GCM IV.
            val decrypted = decryptAesGcm(secretPayload, keyIVSpec)
            // A mismatch returns the same empty string as an error, so callers cannot tell the two
            // cases apart.
            return if (!verifyHmac(decodedPayload, decrypted))
                ""
            else
                decrypted.joinToString("") { it.toInt().toChar().toString() }
        } catch (e: Exception) {
            AlvLogger.e(e)
            return ""
        }
    }

    companion object {
        // Splits the decoded text into the encrypted payload and the key material
        @JvmStatic
        fun splitPayload(encoded: String): Pair<String, String> {
            val decodedText = Utils.decodeBase64(encoded).joinToString("") { it.toInt().toChar().toString() }
            // For a decoded length of 100, the key material is characters 66 to 97 plus the first
            // 32 reversed (64 characters), and the secret is characters 32 to 65 plus 98 and 99;
            // lengths under 66 throw.
            val obtainedText = decodedText.substring(decodedText.length - 34, decodedText.length - 2) +
                    decodedText.substring(0, 32).reversed()
            val secretPayload = decodedText.substring(32, decodedText.length - 34) +
                    decodedText.substring(decodedText.length - 2)
            return Pair(secretPayload, obtainedText)
        }

        @JvmStatic
        fun decryptAesGcm(secretPayload: String, keyIVSpec: Pair<ByteArray, ByteArray>): ByteArray {

            // Creating SecretKeySpec from the secret key extracted
            val secretKeySpec = SecretKeySpec(keyIVSpec.first, "AES")

            // Setting up GCMParameterSpec containing the IV
            val gcmParameterSpec = GCMParameterSpec(128, keyIVSpec.second)
            // The secret part is Base64 again, so it is decoded a second time before decryption.
            val decodedMessage = Utils.decodeBase64(secretPayload)

            // Initialize Cipher for decryption
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec)
            // doFinal also checks the 128-bit GCM tag and throws on a mismatch, which decrypt
            // catches.
            return cipher.doFinal(decodedMessage)
        }

        @JvmStatic
        fun verifyHmac(encryptedPayload: String, decrypted: ByteArray): Boolean {
            val secretKeySpec = SecretKeySpec("HMAC_KEY_PLACEHOLDER".toByteArray(), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKeySpec)

            val hmacArrayBytes = mac.doFinal(decrypted)

            // ByteArray to a Hex String
            val sb = StringBuilder()
            for (b in hmacArrayBytes) {
                // Masking makes the byte unsigned, so -1 becomes 255 and yields two hex digits for
                // 15.
                val v = b.toInt() and 0xff
                sb.append(HexDigits.hexDigits[v ushr 4])
                sb.append(HexDigits.hexDigits[v and 0xf])
            }
            return sb.toString()
                .lowercase() == encryptedPayload
        }
    }
}
