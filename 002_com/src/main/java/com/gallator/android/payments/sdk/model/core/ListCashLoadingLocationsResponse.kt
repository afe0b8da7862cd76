/*
 * Decodes a JSON reply whose cash_loading_locations array becomes a list of location models.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the cash_loading_locations key is absent, decoding gives an empty list rather than failing.
 */
@Serializable
internal data class ListCashLoadingLocationsResponse(
  @SerialName("cash_loading_locations") val cashLoadingLocations: List<CashLoadingLocationModel> = emptyList()
)
