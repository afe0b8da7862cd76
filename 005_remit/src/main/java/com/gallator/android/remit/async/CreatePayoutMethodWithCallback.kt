/*
 * Creates a payout method and reports through a callback: the job runs inside
 * Utils.safeCallAlResponse in the caller's coroutine context, then createPayoutMethodResultHandler
 * picks onSuccess or onEvent on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.CreatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitServiceImpl.createPayoutMethodWithCallback(
    sessionToken: String,
    beneficiaryUuid: String,
    request: PayoutMethodRequest,
    callback: CreatePayoutMethodSdkCallback
) {
    val remitService = apiClient
    val response = Utils.safeCallAlResponse {
        PayoutMethodRequestJob(request, remitService, sessionToken, beneficiaryUuid)()
    }
    // The handler runs only after the response is ready; this function suspends until the callback
    // returns, so the callback's work delays its completion.
    withContext(Dispatchers.Main) {
        createPayoutMethodResultHandler(response, callback, this@createPayoutMethodWithCallback)
    }
}
