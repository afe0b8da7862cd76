/*
 * Holds the account and routing numbers for a wire transfer as a serializable class; both are
 * required, non-null strings.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class WireFullDetailsModel(
    @SerialName("account_number") val accountNumber: String,
    @SerialName("routing_number") val routingNumber: String
)
