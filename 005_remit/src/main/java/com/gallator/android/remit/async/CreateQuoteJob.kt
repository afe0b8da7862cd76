package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.CreateQuoteSdkCallback
import com.gallator.android.remit.sdk.model.client.request.QuoteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job that creates a remittance quote for the specified request.
 *
 * @property service the [RemitServiceImpl] used to call the remittance API
 * @property code code passed with the request
 * @property key key passed with the request
 * @property request the [QuoteRequest] description of the quote to create
 * @property callback the [CreateQuoteSdkCallback] notified with the response or error
 */
internal class CreateQuoteJob(
    private val service: RemitServiceImpl,
    private val code: String,
    private val key: String,
    private val request: QuoteRequest,
    private val callback: CreateQuoteSdkCallback
) {

    /**
     * Runs the request in the caller's coroutine context, then switches to the main thread only to
     * deliver the result.
     */
    suspend fun execute() {
        val remitService = service.apiClient
        val response = Utils.safeCallAlResponse {
            QuoteRequestJob(request, remitService, code, key)()
        }

        // The handler runs on Dispatchers.Main so the callback can touch UI; both success and
        // error go through CreateQuoteResultHandler.
        withContext(Dispatchers.Main) {
            CreateQuoteResultHandler(response, callback, service)()
        }
    }
}
