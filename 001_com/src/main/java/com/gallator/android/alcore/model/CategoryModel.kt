/*
 * Groups a category's activation, transaction and replacement or reissuing fees, read from
 * snake_case JSON keys; each defaults to null, so a missing key decodes as absent.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class CategoryModel(
  @SerialName("activation_fee")
  val activationFee: ActivationFeeModel? = null,
  @SerialName("transaction_fee")
  val transactionFee: TransactionFeeModel? = null,
  @SerialName("replacement_reissuing_fee")
  val replacementReissuingFee: ReplacementReissuingFeeModel? = null
)
