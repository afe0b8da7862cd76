package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest

/**
 * Same job as the callback variant, but the raw AlResponse is returned, so the caller picks the
 * thread and handles both outcomes.
 */
internal suspend fun RemitServiceImpl.createBeneficiaryRequest(
    customerId: String,
    sessionId: String,
    request: BeneficiaryRequest
): AlResponse<*> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse(
        job = BeneficiaryRequestJob(
            beneficiaryRequest = request,
            remitService = remitService,
            customerId = customerId,
            sessionId = sessionId
        )
    )
    return response
}
