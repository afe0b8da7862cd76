/*
 * Carries a wallet's fund amounts as five required Long values, each read from the JSON key of the
 * same name.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class WalletFundsModel(
    @SerialName("available")
    val available: Long,
    @SerialName("balance")
    val balance: Long,
    @SerialName("transit")
    val transit: Long,
    @SerialName("captive")
    val captive: Long,
    @SerialName("pending")
    val pending: Long,
)
