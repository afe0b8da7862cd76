/*
 * Defines a serializable request body with an external id, country, currency and full bank account
 * details, plus optional metadata and a primary flag, all under snake_case JSON keys.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each metadata value is a JsonPrimitive, so it can hold only a string, number, boolean or null,
 * never a nested object or array; metadata and primary are null unless the caller sets them.
 */
@IncludeSource
@Serializable
data class BankTokenRequest(
    @SerialName("external_id")
    val externalId: String,
    @SerialName("country")
    val country: CountryModel,
    @SerialName("currency")
    val currency: CurrencyModel,
    @SerialName("bank_account_details")
    val bankAccountDetails: BankAccountFullDetailsModel,
    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>? = null,
    @SerialName("primary")
    val primary: Boolean? = null,
)
