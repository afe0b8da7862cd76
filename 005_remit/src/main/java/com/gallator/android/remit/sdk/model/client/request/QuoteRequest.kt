/*
 * Holds the fields of a remittance quote request, which kotlinx.serialization encodes and decodes
 * under snake_case JSON keys.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import com.gallator.android.remit.sdk.model.common.AmountCurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amount, beneficiaryUuid and amountCurrency have no defaults, so decoding fails when their keys
 * are missing, while the other fields fall back to null. Only quoteServiceFees is a var, so
 * service fees can be set after the request is built.
 */
@Serializable
@IncludeSource
data class  QuoteRequest(
    @SerialName("amount") val amount: Long,
    @SerialName("beneficiary_uuid") val beneficiaryUuid: String,
    @SerialName("payout_method_uuid") val payoutMethodUuid: String? = null,
    @SerialName("amount_currency") val amountCurrency: AmountCurrencyModel,
    @SerialName("exchange_rate") val exchangeRate: String? = null,
    @SerialName("exchange_rate_markup") val exchangeRateMarkup: Float? = null,
    @SerialName("service_fees") var quoteServiceFees: List<ServiceFeeRequestModel>? = null,
)
