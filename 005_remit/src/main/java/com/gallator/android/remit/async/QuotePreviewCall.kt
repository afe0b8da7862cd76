package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.QuotePreviewRequest

class QuotePreviewCall(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val quoteRequest: QuotePreviewRequest
) {

    /**
     * Builds a fresh QuotePreviewFetcher on every invocation and runs it inside
     * Utils.safeCallAlResponse.
     */
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        QuotePreviewFetcher(
            quoteRequest,
            repository.apiClient,
            sessionToken
        ).fetch()
    }
}
