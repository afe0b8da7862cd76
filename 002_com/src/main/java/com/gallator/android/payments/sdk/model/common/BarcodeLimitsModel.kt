/*
 * Holds barcode min and max limits as strings; both keys have no default, so decoding fails if
 * either is missing.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class BarcodeLimitsModel(
    @SerialName("min") val min: String,
    @SerialName("max") val max: String
)
