/*
 * Deserializes a validation outcome, keeping the raw result string and deriving a typed result
 * from it at construction, plus optional error code and description.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.ResultModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@IncludeSource
data class ValidationModel(
    /**
     * Validation result, one of [ResultModel] value
     */
    @SerialName("result")
    val resultString: String,
    /**
     * Validation result, one of the available [ResultModel]s. Null if the value is not a known [ResultModel]
     */
    @Transient
    val result: ResultModel? = try {
        /**
         * enumValueOf matches only the exact constant name, so any other spelling or casing
         * throws.
         */
        enumValueOf<ResultModel>(resultString)
    } catch (e: Throwable) {
        // An unknown result is logged and leaves result null rather than failing deserialization,
        // while resultString still holds the raw value.
        AlvLogger.e(e)
        null
    },
    /**
     * Error code, if validation wasn't passing
     */
    @SerialName("error_code")
    val errorCode: String?,
    /**
     * Error description, if validation wasn't passing
     */
    @SerialName("error_description")
    val errorDescription: String?,
)
