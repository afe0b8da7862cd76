/*
 * Holds one shared lenient Json instance and the JSON media type; the reified extensions encode
 * with it, or decode, logging failures and returning null or throwing DataDecodeError.
 */
package com.gallator.android.alcore.utils

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType

object JsonConverter {

    val JSON_BUILDER =
        Json {
            configureJson()
        }

    val JSON_MEDIA_TYPE = "application/json".toMediaType()

    /** Moshi for the card models (@Json names, no generated adapters, so Kotlin reflection). */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private fun JsonBuilder.configureJson() {
        // Unknown keys are skipped, null properties are omitted when encoding, and invalid input
        // values fall back to defaults.
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    inline fun <reified T> T.convertToJson(): String {
        return JSON_BUILDER.encodeToString(this)
    }

    inline fun <reified T> String.convertJsonToObject(): T? =
        try {
            JSON_BUILDER.decodeFromString<T>(this)
        } catch (ex: Throwable) {
            AlvLogger.e(ex)
            null
        }

    inline fun <reified T> String.getObjectResponse(): T = convertJsonToObject<T>() ?: throw DataDecodeError()
}
