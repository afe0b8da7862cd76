/*
 * Models a funds request as a kotlinx.serialization object whose JSON keys are the snake_case
 * names given by each SerialName, pairing a destination wallet and amount with optional fees,
 * description and metadata.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.ServiceFeeRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Only externalId is mutable and can be reassigned after construction; the three trailing fields
 * default to null, so callers may leave them out.
 */
@IncludeSource
@Serializable
data class SendFundsRequest(
    @SerialName("destination_wallet_uuid")
    val destinationWalletUuid: String,

    @SerialName("external_id")
    var externalId: String,

    @SerialName("amount")
    val amount: Long,

    @SerialName("service_fees")
    val serviceFees: List<ServiceFeeRequestModel>? = null,

    @SerialName("description")
    val description: String? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>? = null,
)
