/*
 * Holds a quote preview decoded from JSON, with amounts, rate, currency, country and payout codes,
 * an optional pickup location, cost and fees. Each code arrives as a raw string, and a transient
 * field turns it into an enum when the object is built, leaving null for unmatched codes.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields are skipped by the serializer and filled from their default expressions, which
 * may only read parameters declared before them; service fees default to an empty list when the
 * key is absent.
 */
@Serializable
@IncludeSource
data class QuotePreviewDetailsModel(
    @SerialName("exchange_rate")
    val exchangeRate: String,
    @SerialName("send_amount")
    val sendAmount: Long,
    @SerialName("source_currency")
    val sourceCurrencyString: String,
    // Parsed from the raw value; null (and logged) when it is not a known constant
    @Transient
    val sourceCurrency: CurrencyModel? = try {
        /**
         * The lookup matches the exact, case-sensitive constant name, so a value differing only in
         * case also yields null.
         */
        enumValueOf<CurrencyModel>(sourceCurrencyString)
    } catch (e: Throwable) {
        // Catching here keeps one unknown code from failing the whole quote.
        AlvLogger.e(e)
        null
    },
    @SerialName("target_amount")
    val targetAmount: Long,
    @SerialName("target_currency")
    val targetCurrencyString: String,
    @Transient
    val targetCurrency: CurrencyModel? = try {
        enumValueOf<CurrencyModel>(targetCurrencyString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("country")
    val countryString: String,
    @Transient
    val country: CountryModel? = try {
        enumValueOf<CountryModel>(countryString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("payout_method_type")
    val payoutMethodTypeString: String,
    @Transient
    val payoutMethodType: PayoutMethodTypeModel? = try {
        enumValueOf<PayoutMethodTypeModel>(payoutMethodTypeString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        null
    },
    @SerialName("cash_pickup_location_uuid")
    val cashPickupLocationUuid: String?,
    @SerialName("transaction_cost")
    val transactionCost: Long?,
    @SerialName("service_fees_values")
    val quoteServiceFees: List<QuoteServiceFeeModel> = emptyList()
)
