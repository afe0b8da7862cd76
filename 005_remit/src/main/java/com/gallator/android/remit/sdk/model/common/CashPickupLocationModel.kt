package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One cash pickup location: its uuid (the key CashPickupLocationIdModel and quote previews carry),
 * the city it is in and its network (the two filters of the locations list).
 */
@IncludeSource
@Serializable
data class CashPickupLocationModel(
    @SerialName("cash_pickup_location_uuid")
    val cashPickupLocationUuid: String,
    @SerialName("city_uuid")
    val cityUuid: String,
    @SerialName("network")
    val network: String,
)
