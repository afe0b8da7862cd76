/*
 * Wraps a serialized object whose "wallet" field holds the wallet details, read into a
 * WalletDetailsModel.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetWalletResponse(
    @SerialName("wallet")
    val wallet: WalletDetailsModel
)
