/*
 * Models the JSON body of an account update: only the information object is required, other fields
 * default to null, and metadata values must be JSON primitives.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Kotlinx serialization writes externalId as "external_id" and accountInformation as
 * "information"; profile and metadata keep their property names as keys.
 */
@IncludeSource
@Serializable
data class AccountUpdateRequest(
    @SerialName("external_id") val externalId: String? = null,
    val profile: String? = null,
    @SerialName("information") val accountInformation: AccountUpdateInformationRequest,
    val metadata: Map<String, JsonPrimitive>? = null
)
