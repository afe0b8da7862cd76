package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.CreateRemittanceSdkCallback
import com.gallator.android.remit.sdk.model.client.request.RemittanceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job that creates a remittance using the supplied request.
 *
 * @property service the [RemitServiceImpl] providing API access
 * @property sessionToken the session token passed with the request
 * @property walletUuid the uuid of the wallet the remittance is sent from
 * @property request the [RemittanceRequest] to submit
 * @property callback the [CreateRemittanceSdkCallback] notified with the result
 */
internal class CreateRemittanceJob(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: RemittanceRequest,
    private val callback: CreateRemittanceSdkCallback
) {
    /**
     * Performs the call in the current coroutine context, then delivers the outcome on the main
     * thread.
     */
    suspend fun execute() {
        val remitService = service.apiClient
        val response = Utils.safeCallAlResponse {
            RemittanceRequestJob(request, remitService, sessionToken, walletUuid)()
        }

        // Switching to Dispatchers.Main means the callback runs on the Android main thread, and
        // execute resumes only after dispatch returns.
        withContext(Dispatchers.Main) {
            RemittanceResultDispatcher(response, callback, service).dispatch()
        }
    }
}
