/*
 * Holds a payout method's card details as one non-null string, stored under the JSON key
 * pan_last_4.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class PayoutMethodCardDetailsModel(
    @SerialName("pan_last_4")
    val panLast4: String
)
