/*
 * Takes the quote_preview object out of a JSON body; the field is required, so a body without it
 * fails to decode.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class QuotePreviewResponse(
    @SerialName("quote_preview")
    val quotePreview: QuotePreviewDetailsModel,
)
