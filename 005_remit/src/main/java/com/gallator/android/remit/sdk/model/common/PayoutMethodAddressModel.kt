/*
 * Holds a payout method's postal address for kotlinx.serialization, mapping its snake_case JSON
 * keys onto the camelCase properties.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only city is declared non-null, so a JSON null is rejected there but accepted by the other four
 * fields.
 */
@Serializable
@IncludeSource
data class PayoutMethodAddressModel(
        @SerialName("line_1")
    val line1: String?,
        @SerialName("line_2")
    val line2: String?,
        @SerialName("postal_code")
    val postalCode: String?,
        @SerialName("city")
    val city: String,
        @SerialName("state")
    val state: String?
)
