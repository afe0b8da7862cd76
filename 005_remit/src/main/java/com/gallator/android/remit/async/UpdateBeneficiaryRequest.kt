/*
 * Updates one beneficiary of an account by calling updateBeneficiary on the request object itself,
 * passing apiClient, the session token and both uuids, and returns the AlResponse from
 * Utils.safeCallAlResponse unchanged to the suspending caller.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel

internal suspend fun RemitServiceImpl.updateBeneficiaryRequest(
    sessionToken: String,
    accountUuid: String,
    beneficiaryUuid: String,
    request: BeneficiaryUpdateRequest
): AlResponse<BeneficiaryDetailsModel> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        request.updateBeneficiary(remitService, sessionToken, accountUuid, beneficiaryUuid)
    }
    return response
}
