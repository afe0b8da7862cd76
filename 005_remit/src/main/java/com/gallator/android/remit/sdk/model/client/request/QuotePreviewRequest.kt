/*
 * Request body for previewing a remittance quote, serialized with kotlinx.serialization under the
 * snake_case keys given by each SerialName.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.PayoutMethodTypeModel
import com.gallator.android.remit.sdk.model.common.QuotePreviewAmountModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amount, currencies, country and payout method must be supplied, while pickup location, markup
 * and fees default to null; markup and fees are var, so they can be set after construction, and
 * that changes this data class's equals and hashCode.
 */
@IncludeSource
@Serializable
data class QuotePreviewRequest(
    @SerialName("amount") val amount: QuotePreviewAmountModel,
    @SerialName("source_currency") val sourceCurrency: CurrencyModel,
    @SerialName("target_currency") val targetCurrency: CurrencyModel,
    @SerialName("country") val country: CountryModel,
    @SerialName("payout_method_type") val payoutMethodType: PayoutMethodTypeModel,
    @SerialName("cash_pickup_location_uuid") val cashPickupLocationUuid: String? = null,
    @SerialName("exchange_rate_markup") var exchangeRateMarkup: Float? = null,
    @SerialName("service_fees") var serviceFees: List<ServiceFeeRequestModel>? = null
)
