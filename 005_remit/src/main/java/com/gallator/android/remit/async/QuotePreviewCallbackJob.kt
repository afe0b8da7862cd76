/*
 * Delivers a quote-preview AlResponse to its SDK callback. Success data goes to onSuccess, and the
 * service's errorMapper converts error metadata into the type and metadata given to onEvent.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.GetQuotePreviewSdkCallback
import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel

internal class QuotePreviewCallbackJob(
    private val response: AlResponse<*>,
    private val callback: GetQuotePreviewSdkCallback,
    private val remitService: RemitServiceImpl
) {
    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                // This is an unchecked cast, so Success data that is not a
                // QuotePreviewDetailsModel throws ClassCastException.
                callback.onSuccess(response.data as QuotePreviewDetailsModel)
            }
            is AlResponse.Error -> {
                val (errorType, errorMetadata) = remitService.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(errorType, errorMetadata)
            }
        }
    }
}
