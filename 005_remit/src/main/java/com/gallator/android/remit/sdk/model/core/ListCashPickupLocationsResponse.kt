/*
 * Maps the JSON cash_pickup_locations array into location models; a missing key decodes as an
 * empty list instead of failing.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListCashPickupLocationsResponse(
    @SerialName("cash_pickup_locations") val locations: List<CashPickupLocationModel> = emptyList()
)
