/*
 * Groups transaction limits by funding source, ACH bank and debit card; either may be null.
 */
package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionFundsSourceLimitsModel(
    @SerialName("ach_bank") val achBank: TransactionAccountAndWalletLimitsModel?,
    @SerialName("debit_card") val debitCard: TransactionAccountAndWalletLimitsModel?
)
