/*
 * Decodes a wallet listing; an absent wallets key yields an empty list instead of a decoding
 * error.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListWalletsResponse(
    @SerialName("wallets")
    val wallets: List<WalletDetailsModel> = emptyList(),
)
