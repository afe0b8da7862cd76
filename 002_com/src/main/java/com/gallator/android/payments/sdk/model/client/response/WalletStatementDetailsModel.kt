/*
 * Holds one wallet statement for a date range as decoded by kotlinx.serialization: debit, credit
 * and fee summaries, funds at the start and end dates, and a currency code. The code is kept as
 * raw text and is also resolved to a CurrencyModel when the object is built.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.WalletFundsModel
import com.gallator.android.payments.sdk.model.common.WalletStatementModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Both dates stay raw strings, so nothing here checks their format.
 */
@IncludeSource
@Serializable
data class WalletStatementDetailsModel(
    @SerialName("debits")
    val debits: WalletStatementModel?,
    @SerialName("credits")
    val credits: WalletStatementModel?,
    @SerialName("fees")
    val fees: WalletStatementModel?,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("start_date_funds")
    val startDateFunds: WalletFundsModel?,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("end_date_funds")
    val endDateFunds: WalletFundsModel?,
    @SerialName("currency")
    val currencyString: String,
    // Parsed from currencyString; null (and logged) when it names no known currency
    @Transient
    val currency: CurrencyModel? = try {
        /**
         * The code must match a constant name exactly, including case.
         */
        enumValueOf<CurrencyModel>(currencyString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
)
