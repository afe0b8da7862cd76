/*
 * Models an optional-field bank account update request for kotlinx.serialization, writing
 * externalId under the JSON key external_id.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Every field defaults to null, so any subset can be given; metadata values must be JSON
 * primitives, not nested objects or arrays.
 */
@Serializable
@IncludeSource
data class UpdateBankAccountRequest(
    @SerialName("external_id") val externalId: String? = null,
    val metadata: Map<String, JsonPrimitive>? = null,
    val primary: Boolean? = null
)
