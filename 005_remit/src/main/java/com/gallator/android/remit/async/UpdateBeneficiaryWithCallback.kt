/*
 * Updates a beneficiary and reports through a callback instead of returning: the request's own
 * updateBeneficiary runs inside Utils.safeCallAlResponse in the caller's context, and the response
 * is then handed to UpdateBeneficiaryResultDispatcher on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.UpdateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitServiceImpl.updateBeneficiaryWithCallback(
    sessionToken: String,
    accountUuid: String,
    beneficiaryUuid: String,
    request: BeneficiaryUpdateRequest,
    callback: UpdateBeneficiarySdkCallback
) {
    val remitService = apiClient
    val response: AlResponse<*> = Utils.safeCallAlResponse {
        request.updateBeneficiary(remitService, sessionToken, accountUuid, beneficiaryUuid)
    }
    // Only the dispatch moves to Dispatchers.Main; the update call stays on whatever dispatcher
    // launched this function, and the function resumes after the dispatcher returns.
    withContext(Dispatchers.Main) {
        UpdateBeneficiaryResultDispatcher(response, callback, this@updateBeneficiaryWithCallback)()
    }
}
