package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest

/**
 * Returns the AlResponse unhandled; no switch to the main thread happens, so the result stays on
 * the caller's dispatcher.
 */
internal suspend fun RemitServiceImpl.updateBeneficiaryRequest(
    customerId: String,
    sessionId: String,
    beneficiaryId: String,
    request: BeneficiaryUpdateRequest
): AlResponse<*> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse(
        job = UpdateBeneficiary(
            beneficiaryRequest = request,
            remitService = remitService,
            customerId = customerId,
            sessionId = sessionId,
            beneficiaryId = beneficiaryId
        )
    )
    return response
}
