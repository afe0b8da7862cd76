/*
 * Decodes a JSON body that wraps one payout_method object; the field has no default, so decoding
 * fails if the key is missing.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PayoutMethodResponse(
    @SerialName("payout_method")
    val payoutMethod: PayoutMethodModel,
)
