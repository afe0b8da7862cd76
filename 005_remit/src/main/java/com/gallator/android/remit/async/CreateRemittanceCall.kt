package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.RemittanceRequest
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel

/**
 * Asynchronous call wrapper that submits a remittance request to the API.
 *
 * @property service the [RemitServiceImpl] used to invoke the API
 * @property sessionToken the session token passed with the request
 * @property walletUuid the uuid of the wallet the remittance is sent from
 * @property request the [RemittanceRequest] to submit
 */
internal class CreateRemittanceCall(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: RemittanceRequest
) {
    /**
     * Variant of CreateRemittanceJob without a callback: it returns the AlResponse, stays on the
     * caller's dispatcher and leaves error mapping to the caller.
     */
    suspend fun execute(): AlResponse<RemittanceModel> {
        val remitService = service.apiClient
        return Utils.safeCallAlResponse {
            RemittanceRequestJob(request, remitService, sessionToken, walletUuid)()
        }
    }
}
