/*
 * Holds one cash pickup location object nested under a single JSON key.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name maps the snake_case key "cash_pickup_location" onto the camelCase property, and
 * that key is required when decoding.
 */
@Serializable
internal data class CashPickupLocationResponse(
    @SerialName("cash_pickup_location") val cashPickupLocation: CashPickupLocationModel,
)
