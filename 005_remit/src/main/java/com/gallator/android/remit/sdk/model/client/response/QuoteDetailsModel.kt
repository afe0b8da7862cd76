/*
 * Holds a server quote as a kotlinx serializable data class. The currency arrives as a raw string,
 * and the typed currency is derived from it through CurrencyModel.valueOf when the object is
 * built. Service fees default to an empty list when the field is absent.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("SpellCheckingInspection")
@IncludeSource
@Serializable
data class QuoteDetailsModel(
    @SerialName("quote_uuid") val quoteUuid: String,
    @SerialName("exchange_rate") val exchangeRate: String,
    @SerialName("send_amount") val sendAmount: Long,
    @SerialName("currency") val currencyString: String,
    @Transient val currency: CurrencyModel? = try {
        /**
         * Transient defaults are evaluated on deserialization too, so this lookup runs for every
         * decoded quote. Anything thrown here is logged and yields a null currency instead of
         * aborting the parse.
         */
        CurrencyModel.valueOf(currencyString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("transaction_cost") val transactionCost: Long,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("service_fees_values")val quoteServiceFees: List<QuoteServiceFeeModel> = emptyList()
)
