/*
 * Defines the body of a withdraw-funds request, serialized with kotlinx.serialization under
 * snake_case JSON keys set by SerialName.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import com.gallator.android.alcore.model.common.TransactionOptionsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Callers must supply the payment method UUID, external id and amount; the fee, option and
 * metadata fields default to null, and metadata values may only be JSON primitives.
 */
@IncludeSource
@Serializable
public data class WithdrawFundsRequest(
    @SerialName("payment_method_uuid")
    val paymentMethodUuid: String,
    @SerialName("external_id")
    val externalId: String,
    val amount: Long,
    @SerialName("service_fees")
    val serviceFees: List<ServiceFeeRequestModel>? = null,
    @SerialName("transaction_options")
    val transactionOptions: TransactionOptionsModel? = null,
    val metadata: Map<String, JsonPrimitive>? = null
)
