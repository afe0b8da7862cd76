/*
 * Describes one service fee in a quote, decoded by kotlinx.serialization from the keys
 * external_id, description and value; only externalId accepts null.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class QuoteServiceFeeModel(
    @SerialName("external_id") val externalId: String?,
    @SerialName("description") val description: String,
    @SerialName("value") val value: Long,
)
