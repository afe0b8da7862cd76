/*
 * Models one transaction's receipt details as decoded from JSON with kotlinx.serialization. Each
 * enum-like value arrives as a raw string property that is kept as-is. The @Transient property
 * declared right after it is computed from that string by its default expression when the
 * constructor runs, so the string must be declared first. Origin, destination, payment method and
 * type details use their own models. Service fees fall back to an empty list when the key is
 * missing, and metadata keeps only primitive JSON values.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.payments.sdk.model.common.FundsSourceTypeModel
import com.gallator.android.payments.sdk.model.common.PaymentMethodModel
import com.gallator.android.payments.sdk.model.common.ReceiptDestinationModel
import com.gallator.android.payments.sdk.model.common.ReceiptOriginModel
import com.gallator.android.payments.sdk.model.common.ReceiptServiceFeeModel
import com.gallator.android.payments.sdk.model.common.ReceiptTypeDetailsModel
import com.gallator.android.payments.sdk.model.common.RefundMethodModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive

// The transient enum fields are parsed from their raw strings; unknown values are logged and become null.
@IncludeSource
@Serializable
data class ReceiptTransactionDetailsModel(
    @SerialName("transaction_uuid")
    val transactionUuid: String,
    @SerialName("external_id")
    val externalId: String,
    @SerialName("type")
    val transactionTypeString: String,
    @Transient
    val transactionType: TransactionTypeModel? = try {
        /**
         * enumValueOf matches the constant name exactly, so a value that differs only in letter
         * case still throws and ends up in the catch.
         */
        enumValueOf<TransactionTypeModel>(transactionTypeString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("origin")
    val origin: ReceiptOriginModel?,
    @SerialName("destination")
    val destination: ReceiptDestinationModel?,
    @SerialName("description")
    val description: String,
    @SerialName("exchange_rate")
    val exchangeRate: String,
    @SerialName("transaction_date")
    val transactionDate: String,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethodModel?,
    @SerialName("service_fees")
    val serviceFees: List<ReceiptServiceFeeModel> = listOf(),
    @SerialName("amount")
    val amount: Long,
    @SerialName("currency")
    val currencyString: String,
    @Transient
    val currency: CurrencyModel? = try {
        enumValueOf<CurrencyModel>(currencyString)
    } catch (e: Throwable) {
        // Logging instead of rethrowing lets a receipt with an unrecognised currency still be
        // built, while currencyString keeps the original text.
        AlvLogger.e(e)
        null
    },
    @SerialName("type_details")
    val typeDetails: ReceiptTypeDetailsModel?,
    @SerialName("funds_source_type")
    val fundsSourceTypeString: String?,
    @Transient
    val fundsSourceType: FundsSourceTypeModel? = if (fundsSourceTypeString != null) {
        // A null funds_source_type skips parsing entirely and is not logged, unlike an
        // unrecognised non-null value.
        try {
            enumValueOf<FundsSourceTypeModel>(fundsSourceTypeString)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    } else {
        null
    },
    @SerialName("refund_method")
    val refundMethodString: String?,
    @Transient
    val refundMethod: RefundMethodModel? = if (refundMethodString != null) {
        try {
            enumValueOf<RefundMethodModel>(refundMethodString)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    } else {
        // Same null handling as fundsSourceType: only a non-null string that matches no constant
        // produces a log entry.
        null
    },
    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>?,
)
