package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest

/**
 * Same job as the callback variant, but returns the raw AlResponse, leaving thread choice and
 * result handling to the caller.
 */
internal suspend fun RemitServiceImpl.createPayoutMethodRequest(
    customerId: String,
    sessionId: String,
    request: PayoutMethodRequest
): AlResponse<*> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse(
        job = PayoutMethodRequestJob(
            payoutMethodRequest = request,
            remitService = remitService,
            customerId = customerId,
            sessionId = sessionId
        )
    )
    return response
}
