package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import com.gallator.android.alcore.model.common.TransactionOptionsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Request model with the details to load funds.
 *
 * @property paymentMethodUuid UUID of the payment method used to load funds.
 * @property externalId A correlation ID used to reference this Load Funds.
 * @property amount The amount of funds to load.
 * @property serviceFees The service fees to apply to this transaction.
 * @property transactionOptions Additional options for the transaction.
 * @property metadata Key value free format metadata.
 */
@IncludeSource
@Serializable
data class LoadFundsRequest(
    @SerialName("payment_method_uuid") val paymentMethodUuid: String,
    @SerialName("external_id") val externalId: String,
    @SerialName("amount") val amount: Long,
    @SerialName("service_fees") val serviceFees: List<ServiceFeeRequestModel>? = null,
    @SerialName("transaction_options") val transactionOptions: TransactionOptionsModel? = null,
    @SerialName("metadata") val metadata: Map<String, JsonPrimitive>? = null
)
