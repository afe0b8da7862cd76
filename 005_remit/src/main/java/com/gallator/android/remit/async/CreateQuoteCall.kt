package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.QuoteRequest
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel

/**
 * Asynchronous call wrapper that creates a quote through the remittance API.
 *
 * @property service the [RemitServiceImpl] used to perform the request
 * @property sessionToken the session token passed with the request
 * @property walletUuid the uuid of the wallet the quote is for
 * @property request the [QuoteRequest] description of the quote to create
 */
internal class CreateQuoteCall(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: QuoteRequest
) {
    /**
     * Same request as CreateQuoteJob, but it returns the AlResponse to the caller instead of
     * notifying a callback, so no thread switch happens here.
     */
    suspend fun execute(): AlResponse<QuoteDetailsModel> {
        val remitService = service.apiClient
        return Utils.safeCallAlResponse {
            QuoteRequestJob(request, remitService, sessionToken, walletUuid)()
        }
    }
}
