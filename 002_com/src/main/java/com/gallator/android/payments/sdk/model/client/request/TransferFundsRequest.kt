/*
 * Models the body of a funds transfer request for kotlinx.serialization, with each property
 * written under the snake_case key in its SerialName; beneficiary, amount and external id are
 * required, while the other fields default to null.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Metadata values are JsonPrimitive, so each entry holds a string, number, boolean or null, never
 * a nested object or array.
 */
@Serializable
@IncludeSource
data class TransferFundsRequest(
    @SerialName("beneficiary_uuid") val beneficiaryUuid: String,
    @SerialName("payout_method_uuid") val payoutMethodUuid: String? = null,
    @SerialName("amount") val amount: Long,
    @SerialName("service_fees") val serviceFees: List<ServiceFeeRequestModel>? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("external_id") val externalId: String,
    @SerialName("metadata") val metadata: Map<String,JsonPrimitive>? = null,
)
