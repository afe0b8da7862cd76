/*
 * Maps a JSON wallet statement holding an amount and transaction detail entries.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing transactions decodes as empty; amount is required.
 */
@IncludeSource
@Serializable
data class WalletStatementModel(
    @SerialName("amount")
    val amount: Long,
    @SerialName("transactions")
    val transactions: List<WalletStatementTransactionDetailsModel> = listOf()
)
