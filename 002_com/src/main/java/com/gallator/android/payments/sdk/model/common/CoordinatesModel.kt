/*
 * Latitude and longitude held as required strings under JSON keys of the same names, with no
 * numeric parsing done here.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class CoordinatesModel(
    @SerialName("latitude")
    val latitude: String,
    @SerialName("longitude")
    val longitude: String
)
