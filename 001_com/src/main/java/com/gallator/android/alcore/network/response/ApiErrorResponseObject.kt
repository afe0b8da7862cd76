/*
 * Maps an API error body's error_code and error_description fields. The description defaults to
 * empty when it is absent.
 */
package com.gallator.android.alcore.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiErrorResponseObject(
    @SerialName("error_code") val errorCode: String,
    @SerialName("error_description") val errorDescription: String = "",
)
