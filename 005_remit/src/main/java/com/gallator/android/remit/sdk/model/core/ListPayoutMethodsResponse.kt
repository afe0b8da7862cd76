/*
 * Decodes a payout-method listing: records has no default, so a body without it fails to decode,
 * while a missing payout_methods key yields an empty list.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListPayoutMethodsResponse(
    @SerialName("records") val records: Int,
    @SerialName("payout_methods") val payoutMethods: List<PayoutMethodModel> = emptyList()
)
