/*
 * Holds one wallet statement transaction read from JSON with kotlinx.serialization, where each
 * SerialName gives the JSON key for its property. Type and status arrive as raw strings. Each has
 * a Transient companion that defaults to the enum constant matching that string exactly, and falls
 * back to null, with the error logged, when nothing matches.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class WalletStatementTransactionDetailsModel(
    @SerialName("transaction_uuid")
    val transactionUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("transaction_type")
    val transactionTypeString: String,
    @Transient
    val transactionType: TransactionTypeModel? = try {
        /**
         * enumValueOf matches names case-sensitively, so a value that differs from a constant only
         * in letter case still throws here.
         */
        enumValueOf<TransactionTypeModel>(transactionTypeString.toString())
    } catch (e: Throwable) {
        // Catching here keeps an unknown type from failing the whole decode, and
        // transactionTypeString still holds the raw value.
        AlvLogger.e(e)
        null
    },
    @SerialName("status")
    val statusString: String,
    @Transient
    val status: TransactionStatusModel? = try {
        // Same exact-name lookup as for the type, with null and a logged error on any mismatch.
        enumValueOf<TransactionStatusModel>(statusString.toString())
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("amount")
    val amount: Long,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("settled_at")
    val settledAt: String,
)
