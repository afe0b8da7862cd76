/*
 * Serializable request body for updating a card, where every field is optional and defaults to
 * null.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.ThreeDsOptionsRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * The "3ds_options" key needs SerialName because a Kotlin identifier cannot start with a digit;
 * metadata values are JSON primitives, so nested objects or arrays cannot be sent.
 */
@Serializable
@IncludeSource
data class UpdateCardRequest(
    @SerialName("3ds_options")
    val threeDsOptions: ThreeDsOptionsRequestModel? = null,
    val primary: Boolean? = null,
    val metadata: Map<String, JsonPrimitive>? = null,
)
