package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel

/**
 * Returns the AlResponse unhandled; no switch to the main thread happens, so the result stays on
 * the caller's dispatcher.
 */
internal suspend fun RemitServiceImpl.updateBeneficiaryRequest(
    customerId: String,
    sessionId: String,
    beneficiaryId: String,
    request: BeneficiaryUpdateRequest
): AlResponse<BeneficiaryDetailsModel> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        request.updateBeneficiary(remitService, customerId, sessionId, beneficiaryId)
    }
    return response
}
