/*
 * Holds a bank account's routing and account numbers plus an optional account type, mapped to
 * snake_case serialized keys.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type defaults to null, so input without a type key still decodes.
 */
@IncludeSource
@Serializable
data class AchFullDetailsModel(
  @SerialName("routing_number") val routingNumber: String,
  @SerialName("account_number") val accountNumber: String,
  @SerialName("type") val type: BankAccountTypeModel? = null
)
