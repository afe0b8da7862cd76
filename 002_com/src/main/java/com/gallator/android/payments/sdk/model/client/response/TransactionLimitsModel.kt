/*
 * Holds the transaction limits that kotlinx.serialization decodes from snake_case JSON keys: the
 * per-transaction minimum and maximum, the account limits, the limits for each wallet and the
 * load-funds limits. Every field can be null, so callers must check each limit before they use it.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.payments.sdk.model.common.TransactionLimitPeriodsModel
import com.gallator.android.payments.sdk.model.common.TransactionLoadFundsLimitsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TransactionLimitsModel(
    @SerialName("min_per_transaction") public val minPerTransaction: Long?,
    @SerialName("max_per_transaction") public val maxPerTransaction: Long?,
    @SerialName("account_limits") public val accountLimits: TransactionLimitPeriodsModel?,
    @SerialName("wallet_limits") public val walletLimits: Map<String, TransactionLimitPeriodsModel>?,
    @SerialName("limits") public val loadFundsLimits: TransactionLoadFundsLimitsModel?
) {
    public var transactionTypeString: String? = null

    // Resolved from transactionTypeString on each read; an unknown type name is logged and yields null
    public val transactionType: TransactionTypeModel? get() = transactionTypeString?.let {
        try {
            // enumValueOf needs the exact constant name, so a name that does not match throws, and
            // the catch logs it and returns null.
            enumValueOf<TransactionTypeModel>(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    }
}
