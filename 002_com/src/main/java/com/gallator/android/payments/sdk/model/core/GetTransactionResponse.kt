/*
 * Maps the serialized "transaction" field onto walletTransaction; internal, so only this module
 * can use the wrapper.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.alcore.model.TransactionDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetTransactionResponse(
    @SerialName("transaction")
    val walletTransaction: TransactionDetailsModel
)
