package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.common.CashPickupCityModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response wrapper for cash pickup cities.
 */
@Serializable
internal data class ListCashPickupCitiesResponse(
    @SerialName("cities")
    val cities: List<CashPickupCityModel> = emptyList()
)
