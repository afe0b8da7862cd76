/*
 * Models the JSON body for a remittance based on an existing quote, where only the quote
 * identifier is required and every other field defaults to null.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.SourceOfFundsTypeModel
import com.gallator.android.alcore.model.common.TransactionPurposeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Properties are written under their snake_case serial names, and null defaults are left out when
 * the Json instance has encodeDefaults off. Metadata values must be primitives, so nested objects
 * cannot be sent.
 */
@IncludeSource
@Serializable
data class RemittanceRequest(
    @SerialName("quote_uuid") val quoteUuid: String,
    @SerialName("external_id") val externalId: String? = null,
    @SerialName("payment_method_uuid") val paymentMethodUuid: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("transaction_purpose") val transactionPurpose: TransactionPurposeModel? = null,
    @SerialName("source_of_funds") val sourceOfFunds: SourceOfFundsTypeModel? = null,
    @SerialName("funding_method") val fundingMethod: String? = null,
    @SerialName("metadata") val metadata: Map<String, JsonPrimitive>? = null,
)
