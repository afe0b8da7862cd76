/*
 * Holds the payment details decoded from JSON, keeping the purpose and source-of-funds codes as
 * raw strings and deriving enum values from them when an instance is built; the enum fields are
 * transient, so they are never written out.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class GlobalPaymentsDetailsModel(
    @SerialName("exchange_rate")
    val exchangeRate: String,
    @SerialName("transaction_reference")
    val transactionReference: String?,
    @SerialName("transaction_purpose")
    val transactionPurposeString: String?,
    @Transient
    val transactionPurpose: TransactionPurposeModel? = transactionPurposeString?.let {
        /**
         * valueOf needs an exact, case-sensitive constant name; an unknown value is logged and
         * becomes null instead of failing decoding.
         */
        runCatching { TransactionPurposeModel.valueOf(it) }
            .onFailure { AlvLogger.e(it) }
            .getOrNull()
    },
    @SerialName("collected_at")
    val collectedAt: String?,
    @SerialName("ready_for_collection")
    val readyForCollection: String?,
    @SerialName("source_of_funds")
    val sourceOfFundsString: String?,
    @Transient
    val sourceOfFunds: SourceOfFundsTypeModel? = sourceOfFundsString?.let {
        // A null source string yields null without any logging.
        runCatching { SourceOfFundsTypeModel.valueOf(it) }
            .onFailure { AlvLogger.e(it) }
            .getOrNull()
    },
)
