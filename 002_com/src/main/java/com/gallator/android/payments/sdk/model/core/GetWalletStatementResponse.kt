/*
 * Decodes a wallet statement reply holding debit, credit and fee summaries, funds at the start and
 * end dates, and a currency code that is turned into a CurrencyModel once the other fields are
 * set.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.sdk.model.common.WalletFundsModel
import com.gallator.android.payments.sdk.model.common.WalletStatementModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class GetWalletStatementResponse(
    @SerialName("debits")
    val debits: WalletStatementModel,
    @SerialName("credits")
    val credits: WalletStatementModel,
    @SerialName("fees")
    val fees: WalletStatementModel,
    @SerialName("start_date")
    val startDate: String,
    @SerialName("start_date_funds")
    val startDateFunds: WalletFundsModel,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("end_date_funds")
    val endDateFunds: WalletFundsModel,
    @SerialName("currency")
    val currencyString: String,
    // Parsed from currencyString; null (and logged) when it is not a known CurrencyModel
    @Transient
    val currency: CurrencyModel? = try {
        /**
         * valueOf throws unless the string exactly matches a constant name.
         */
        CurrencyModel.valueOf(currencyString)
    } catch (e: Throwable) {
        // Catching Throwable means an unrecognised code does not fail decoding of the whole
        // response.
        AlvLogger.e(e)
        null
    }
)
