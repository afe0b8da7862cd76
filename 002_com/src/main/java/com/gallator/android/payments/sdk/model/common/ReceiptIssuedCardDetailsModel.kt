/*
 * Optional terminal identifier for a card issued on a receipt, carried by kotlinx.serialization.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the key terminal_id, so renaming the property leaves the format unchanged.
 */
@IncludeSource
@Serializable
data class ReceiptIssuedCardDetailsModel(
    @SerialName("terminal_id")
    val terminalId: String?,
)
