/*
 * Creates a payout method under one beneficiary by building and invoking a PayoutMethodRequestJob
 * with apiClient and the session token, and returns the AlResponse from Utils.safeCallAlResponse
 * as is, for the caller to branch on.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel

internal suspend fun RemitServiceImpl.createPayoutMethodRequest(
    sessionToken: String,
    beneficiaryUuid: String,
    request: PayoutMethodRequest
): AlResponse<PayoutMethodModel> {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        PayoutMethodRequestJob(request, remitService, sessionToken, beneficiaryUuid)()
    }
    return response
}
