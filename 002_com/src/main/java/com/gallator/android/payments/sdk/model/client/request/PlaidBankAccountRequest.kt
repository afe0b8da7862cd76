/*
 * Serializable request body that links a bank account through Plaid, carrying the public token and
 * account id with country, currency, primary flag and optional metadata.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Three fields are written under snake_case keys; metadata defaults to null, so decoding accepts
 * input without it, and the Json instance's encodeDefaults setting decides whether a null value is
 * written out.
 */
@IncludeSource
@Serializable
data class PlaidBankAccountRequest(
    @SerialName("external_id") val externalId: String,
    val country: CountryModel,
    val currency: CurrencyModel,
    @SerialName("plaid_public_token") val plaidPublicToken: String,
    @SerialName("plaid_account_id") val plaidAccountId: String,
    val primary: Boolean,
    val metadata: Map<String, JsonPrimitive>? = null,
)
