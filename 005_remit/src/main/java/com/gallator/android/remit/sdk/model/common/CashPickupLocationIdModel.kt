/*
 * Wraps one cash pickup location identifier as a single-field object for kotlinx serialization.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The value is read and written under the key cash_pickup_location_uuid, not its Kotlin property
 * name.
 */
@IncludeSource
@Serializable
data class CashPickupLocationIdModel(
    @SerialName("cash_pickup_location_uuid")
    val cashPickupLocationUuid: String
)
