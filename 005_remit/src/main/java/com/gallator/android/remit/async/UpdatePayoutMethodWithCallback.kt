/*
 * Updates one payout method and reports the outcome through a callback: an
 * UpdatePayoutMethodLambda is built and invoked inside Utils.safeCallAlResponse in the caller's
 * context, then updatePayoutMethodResultHandler runs on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.UpdatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitServiceImpl.updatePayoutMethodWithCallback(
    sessionToken: String,
    payoutMethodUuid: String,
    request: PayoutMethodUpdateRequest,
    callback: UpdatePayoutMethodSdkCallback
) {
    val remitService = apiClient
    val response: AlResponse<*> = Utils.safeCallAlResponse {
        UpdatePayoutMethodLambda(request, remitService, sessionToken, payoutMethodUuid)()
    }
    // The switch comes after the response exists, so callback methods run on the main thread while
    // the update itself does not, and this function resumes only once the handler returns.
    withContext(Dispatchers.Main) {
        updatePayoutMethodResultHandler(response, callback, this@updatePayoutMethodWithCallback)
    }
}
