/*
 * One address record in the verification request; fields default to null so partial addresses
 * serialize under their PascalCase SerialName keys.
 */
package com.gallator.android.alcore.network.melissa

import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The repository builds this positionally, so reordering parameters would misassign values.
 */
@Serializable
data class RecordRequest(
  @SerialName("AddressLine1")
  val addressLine1: String? = null,
  @SerialName("AddressLine2")
  val addressLine2: String? = null,
  @SerialName("City")
  val city: String? = null,
  @SerialName("Country")
  val country: CountryModel? = null,
  @SerialName("PostalCode")
  val postalCode: String? = null,
  @SerialName("State")
  val state: String? = null
)
