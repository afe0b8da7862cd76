/*
 * Implementers get the quote details in onSuccess, and event names with optional metadata through
 * the inherited onEvent method.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel

@IncludeSource
public interface CreateQuoteSdkCallback : RemitSdkCallback {
    public fun onSuccess(quoteDetails: QuoteDetailsModel)
}
