/*
 * Decodes a JSON reply whose checks array becomes a list of check detail models.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the checks key is absent, decoding gives an empty list.
 */
@Serializable
internal data class ListChecksResponse(
  @SerialName("checks") val checks: List<CheckDetailsModel> = emptyList()
)
