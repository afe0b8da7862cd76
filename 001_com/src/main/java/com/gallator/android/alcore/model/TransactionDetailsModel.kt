/*
 * Maps a transaction record from JSON to a data class, binding snake_case keys to properties by
 * serial name. Three enum-valued fields arrive as strings. Each is kept verbatim and also
 * converted to its enum in a transient property. That property's default initializer runs whenever
 * the object is built, whether by the deserializer or by a direct constructor call. Transient
 * properties are never encoded, so serialization writes back only the raw strings. Under the
 * default Json configuration, nullable fields without a default are still required keys.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.FundsSourceModel
import com.gallator.android.alcore.model.common.TransactionOptionsModel
import com.gallator.android.alcore.model.common.TransactionReleaseDetailsModel
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TypeDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializable details of a transaction.
 *
 * The transaction type, status and currency are read as raw strings and parsed into
 * their enum forms; a value that cannot be parsed is logged and left null.
 *
 * @property transactionUuid Identifier of this transaction.
 * @property parentTransactionUuid Identifier of the parent transaction, if any.
 * @property walletUuid Identifier of the wallet of this transaction.
 * @property accountUuid Identifier of the account of this transaction.
 * @property externalId External identifier of this transaction.
 * @property beneficiaryUuid Optional identifier of the beneficiary.
 * @property payoutMethodUuid Optional identifier of the payout method.
 * @property receiptUuid Optional identifier of the receipt.
 * @property transactionTypeString Raw string value of the transaction type.
 *   Parsed into ``transactionType``.
 * @property transactionType Parsed transaction type, or null if it could not be parsed.
 * @property statusString Raw string value of the transaction status.
 *   Parsed into ``status``.
 * @property status Parsed transaction status, or null if it could not be parsed.
 * @property statusReason Optional reason for the current status.
 * @property description Optional description of the transaction.
 * @property amount Transaction amount.
 * @property currencyString Raw string value of the currency code.
 *   Parsed into ``currency``.
 * @property currency Parsed currency, or null if it could not be parsed.
 * @property typeDetails Optional type-specific details.
 * @property fundsSource Optional source of the funds.
 * @property refunded Whether this transaction has been refunded. Defaults to false.
 * @property refundedReason Optional reason for the refund.
 * @property disputed Whether this transaction is disputed. Defaults to false.
 * @property createdAt Timestamp of when the transaction was created.
 * @property settledAt Optional timestamp of when the transaction settled.
 * @property updatedAt Timestamp of the last update to the transaction.
 * @property transactionOptions Optional transaction options.
 * @property releaseDetails Optional release details.
 * @property settledAmount Optional settled amount.
 * @property metadata Optional metadata associated with the transaction.
 */
@IncludeSource
@Serializable
data class TransactionDetailsModel(
    @SerialName("transaction_uuid")
    val transactionUuid: String,
    @SerialName("parent_transaction_uuid")
    val parentTransactionUuid: String?,
    @SerialName("wallet_uuid")
    val walletUuid: String,
    @SerialName("account_uuid")
    val accountUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("beneficiary_uuid")
    val beneficiaryUuid: String?,
    @SerialName("payout_method_uuid")
    val payoutMethodUuid: String?,
    @SerialName("receipt_uuid")
    val receiptUuid: String?,
    @SerialName("transaction_type")
    val transactionTypeString: String,
    @kotlinx.serialization.Transient
    val transactionType: TransactionTypeModel? =
        try {
            /**
             * valueOf matches the exact constant name, case included, so a lowercase or unknown
             * value throws here. This default can read transactionTypeString only because that
             * parameter is declared before it.
             */
            TransactionTypeModel.valueOf(transactionTypeString)
        } catch (e: Throwable) {
            // The exception is logged and swallowed so that one unrecognized type does not abort
            // decoding of the whole record.
            AlvLogger.e(e)
            // Null means the raw string was unrecognized, not that it was absent; the value stays
            // in transactionTypeString. copy() carries over the current parsed value, so copying
            // with a new transactionTypeString leaves this property unchanged.
            null
        },
    @SerialName("status")
    val statusString: String,
    @kotlinx.serialization.Transient
    val status: TransactionStatusModel? =
        try {
            // This uses the same exact-name lookup as the type field, so an unknown status throws
            // rather than falling back to any constant.
            TransactionStatusModel.valueOf(statusString)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            // A null status should be treated as unknown, with statusString used wherever the
            // value must still be shown or compared.
            null
        },
    @SerialName("status_reason")
    val statusReason: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("amount")
    val amount: Long,
    @SerialName("currency")
    val currencyString: String,
    @kotlinx.serialization.Transient
    val currency: CurrencyModel? =
        try {
            // The currency code parses only when it equals a CurrencyModel constant name exactly.
            CurrencyModel.valueOf(currencyString)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            // currencyString is left untouched, so re-encoding keeps the original code even when
            // parsing failed.
            null
        },
    @SerialName("type_details")
    val typeDetails: TypeDetailsModel?,
    @SerialName("funds_source")
    val fundsSource: FundsSourceModel?,
    @SerialName("refunded")
    val refunded: Boolean = false,

    @SerialName("refund_reason")
    val refundedReason: String?,
    @SerialName("disputed")
    val disputed: Boolean = false,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("settled_at")
    val settledAt: String?,
    @SerialName("updated_at")
    val updatedAt: String,

    @SerialName("transaction_options")
    val transactionOptions: TransactionOptionsModel?,
    @SerialName("release_details")
    val releaseDetails: TransactionReleaseDetailsModel?,
    @SerialName("settled_amount")
    val settledAmount: Long?,
    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>?,
)
