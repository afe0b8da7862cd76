/*
 * Serializable request body: a required owner plus optional external ID, metadata and customer
 * location, written under snake_case JSON keys where SerialName is set.
 */
package com.gallator.android.payments.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.CoordinatesModel
import com.gallator.android.payments.sdk.model.common.OwnerModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Optional fields default to null, so only owner must be given; metadata values are JsonPrimitive,
 * so nested objects or arrays cannot be stored in them.
 */
@IncludeSource
@Serializable
data class BarcodeRequest(
  val owner: OwnerModel,
  @SerialName("external_id") val externalId: String? = null,
  val metadata: Map<String, JsonPrimitive>? = null,
  @SerialName("customer_location") val customerLocation: CoordinatesModel? = null
)
