/*
 * Serializable request body for address verification, mapping actions, customer identifier and
 * records to PascalCase JSON keys.
 */
package com.gallator.android.alcore.network.melissa

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssertAddressRequest(
  @SerialName("Actions")
  val actions: String,
  @SerialName("CustomerID")
  val customerId: String,
  @SerialName("Records")
  val records: List<RecordRequest>
)
