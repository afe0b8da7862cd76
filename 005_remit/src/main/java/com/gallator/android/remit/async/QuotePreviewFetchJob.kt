package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.GetQuotePreviewSdkCallback
import com.gallator.android.remit.sdk.model.client.request.QuotePreviewRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QuotePreviewFetchJob(
    private val remitService: RemitServiceImpl,
    private val accessToken: String,
    private val request: QuotePreviewRequest,
    private val callback: GetQuotePreviewSdkCallback
) {
    suspend operator fun invoke() {
        // The fetcher gets only the request and the access token, with no uuid, unlike the
        // payout-method fetch.
        val response = Utils.safeCallAlResponse {
            QuotePreviewFetcher(request, remitService.apiClient, accessToken).fetch()
        }
        // Callbacks are delivered on the main thread
        withContext(Dispatchers.Main) {
            // Callbacks reach the Main dispatcher only after the fetch has finished.
            QuotePreviewCallbackJob(response, callback, remitService)()
        }
    }
}
