/*
 * Implementers get the quote preview details in onSuccess, and event names with optional metadata
 * through the inherited onEvent method.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel

@IncludeSource
public interface GetQuotePreviewSdkCallback : RemitSdkCallback {
    public fun onSuccess(quotePreviewDetails: QuotePreviewDetailsModel)
}
