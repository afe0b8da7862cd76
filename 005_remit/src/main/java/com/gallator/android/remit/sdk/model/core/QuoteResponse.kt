/*
 * Serializable wrapper whose single "quote" JSON field deserializes into a QuoteDetailsModel
 * holding the quote's details.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuoteResponse(
    @SerialName("quote")
    val quote: QuoteDetailsModel
)
