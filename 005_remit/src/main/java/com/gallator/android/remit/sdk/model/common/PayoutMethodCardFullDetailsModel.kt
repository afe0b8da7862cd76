/*
 * Holds a payout card's full PAN as a serializable model under the serialized name "pan".
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class PayoutMethodCardFullDetailsModel(
    @SerialName("pan")
    val pan: String,
)
