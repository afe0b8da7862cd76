/*
 * Decodes a transaction listing with kotlinx.serialization: records has no default and must be
 * present, while an absent transactions key yields an empty list.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.alcore.model.TransactionDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ListTransactionsResponse(
    @SerialName("records")
    val records: Int,
    @SerialName("transactions")
    val transactions: List<TransactionDetailsModel> = emptyList(),
)
