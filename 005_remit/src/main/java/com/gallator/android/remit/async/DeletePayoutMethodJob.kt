package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.DeletePayoutMethodSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job that removes a payout method.
 *
 * @property service the [RemitServiceImpl] used to call the API
 * @property sessionToken the session token passed with the request
 * @property payoutMethodUuid the uuid of the payout method to remove
 * @property callback the [DeletePayoutMethodSdkCallback] notified with the result
 */
internal class DeletePayoutMethodJob(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val payoutMethodUuid: String,
    private val callback: DeletePayoutMethodSdkCallback
) {

    /**
     * The request is built from sessionToken and payoutMethodUuid alone.
     */
    suspend fun execute() {
        val remitService = service.apiClient
        val response = Utils.safeCallAlResponse {
            DeletePayoutMethodRequest(remitService, sessionToken, payoutMethodUuid)()
        }

        // Result delivery moves to Dispatchers.Main so the callback runs on the Android main
        // thread.
        withContext(Dispatchers.Main) {
            DeletePayoutMethodResultDispatcher(response, callback, service).dispatch()
        }
    }
}
