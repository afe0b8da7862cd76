/*
 * Creates a beneficiary like the returning variant, but reports through an SDK callback instead:
 * the job runs in the caller's coroutine context, then CreateBeneficiaryResultDispatcher handles
 * the response on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.CreateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitServiceImpl.createBeneficiaryWithCallback(
    sessionToken: String,
    accountUuid: String,
    request: BeneficiaryRequest,
    callback: CreateBeneficiarySdkCallback
) {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        BeneficiaryRequestJob(request, remitService, sessionToken, accountUuid)()
    }
    // The switch comes only after the response exists, so callback code runs on the main thread
    // while the request does not, and this function resumes once dispatch finishes.
    withContext(Dispatchers.Main) {
        CreateBeneficiaryResultDispatcher(response, callback, this@createBeneficiaryWithCallback)()
    }
}
