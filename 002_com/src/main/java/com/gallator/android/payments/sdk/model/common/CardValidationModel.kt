/*
 * Carries card validation result strings, mapped from snake_case JSON keys by
 * kotlinx.serialization.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding tolerates absent keys.
 */
@IncludeSource
@Serializable
data class CardValidationModel(
    @SerialName("error_code")
    val errorCode: String = "",
    @SerialName("error_description")
    val errorDescription: String = "",
    @SerialName("cvv_result")
    val cvvResult: String = "",
    @SerialName("avs_result")
    val avsResult: String = "",
)
