/*
 * Creates a beneficiary for one account by building and invoking a BeneficiaryRequestJob with
 * apiClient and the session token, and returns the AlResponse from Utils.safeCallAlResponse
 * unchanged, so success or error is the caller's to inspect.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel

internal suspend fun RemitServiceImpl.createBeneficiaryRequest(
    sessionToken: String,
    accountUuid: String,
    request: BeneficiaryRequest
): AlResponse<BeneficiaryDetailsModel> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        BeneficiaryRequestJob(request, remitService, sessionToken, accountUuid)()
    }
    return response
}
