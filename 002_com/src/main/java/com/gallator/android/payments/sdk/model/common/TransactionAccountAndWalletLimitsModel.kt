package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The limits of a certain transaction periods for the account and for the particular wallet
 */
@Serializable
data class TransactionAccountAndWalletLimitsModel(
        /** The limits on account level */
        @SerialName("account_limits") val accountLimits: TransactionLimitPeriodsModel?,

        /** The limits on wallet level */
        @SerialName("wallet_limits") val walletLimits: Map<String, TransactionLimitPeriodsModel>?
)
