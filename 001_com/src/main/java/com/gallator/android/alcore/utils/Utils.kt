/*
 * Gathers Base64 helpers, a Base64 image decoder, an enum lookup that logs and yields null on
 * unknown names, and a wrapper turning any throw from a call into AlResponse.Error.
 */
package com.gallator.android.alcore.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.response.AlResponse

object Utils {

    fun encodeBase64(byteArray: ByteArray?): String {
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    fun encodeBase64(data: String?): String {
        return Base64.encodeToString(data?.toByteArray(), Base64.NO_WRAP)
    }

    fun decodeBase64(encodedString: String?): ByteArray {
        return Base64.decode(encodedString, Base64.NO_WRAP)
    }

    fun convertBase64ToBitmap(encodedString: String): Bitmap {
        // Drops everything through the first comma, as in a data-URI prefix; with no comma indexOf
        // gives -1, so the whole string is kept.
        val pureBase64Encoded = encodedString.substring((encodedString.indexOf(",")  + 1))
        val decodedBytes: ByteArray = decodeBase64(pureBase64Encoded)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    // use inline if you want to reify type
    inline fun <reified T : Enum<T>> String.getEnum(): T? {
        return try {
            enumValueOf<T>(this)
        } catch (ex: Throwable) {
            AlvLogger.e(ex)
            null
        }
    }

    suspend fun <T> safeCallAlResponse(
        errorCall: (suspend () -> Unit)? = null,
        call: suspend ()-> AlResponse<T>
    ) : AlResponse<T> {
        return try {
            call.invoke()
        } catch (ex: Throwable) {
            errorCall?.invoke()
            AlvLogger.e(ex)
            // An AlError is kept as it is; any other throwable is wrapped in a NetworkError with
            // its message before being mapped into the error response.
            AlResponse.Error((ex as? AlError ?: NetworkError(ex.message)).toMapper())
        }
    }

}
