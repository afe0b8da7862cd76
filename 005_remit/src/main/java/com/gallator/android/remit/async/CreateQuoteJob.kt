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
 * @property sessionToken the session token passed with the request
 * @property walletUuid the uuid of the wallet the quote is for
 * @property request the [QuoteRequest] description of the quote to create
 * @property callback the [CreateQuoteSdkCallback] notified with the response or error
 */
internal class CreateQuoteJob(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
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
            QuoteRequestJob(request, remitService, sessionToken, walletUuid)()
        }

        // The handler runs on Dispatchers.Main so the callback can touch UI; both success and
        // error go through CreateQuoteResultHandler.
        withContext(Dispatchers.Main) {
            CreateQuoteResultHandler(response, callback, service)()
        }
    }
}
