/*
 * Carries the send and target amounts of a quote preview as data that kotlinx.serialization can
 * read and write.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each amount maps to a snake_case JSON key, and either one may be null.
 */
@Serializable
@IncludeSource
data class QuotePreviewAmountModel(
  @SerialName("send_amount")
  val sendAmount: Long?,
  @SerialName("target_amount")
  val targetAmount: Long?
)
