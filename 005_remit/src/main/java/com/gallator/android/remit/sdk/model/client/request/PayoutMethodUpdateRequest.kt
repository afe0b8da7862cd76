/*
 * Defines a kotlinx-serializable request body with three optional fields, each defaulting to null;
 * externalId is serialized under the key external_id.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class PayoutMethodUpdateRequest(
    @SerialName("external_id") val externalId: String? = null,
    val primary: Boolean? = null,
    val label: String? = null,
)
