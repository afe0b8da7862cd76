package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.DeletePayoutMethodSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job that removes a payout method.
 *
 * @property service the [RemitServiceImpl] used to call the API
 * @property code code passed with the request
 * @property key key passed with the request
 * @property callback the [DeletePayoutMethodSdkCallback] notified with the result
 */
internal class DeletePayoutMethodJob(
    private val service: RemitServiceImpl,
    private val code: String,
    private val key: String,
    private val callback: DeletePayoutMethodSdkCallback
) {

    /**
     * No payout method identifier is passed, so the request is built from code and key alone.
     */
    suspend fun execute() {
        val remitService = service.apiClient
        val response = Utils.safeCallAlResponse {
            DeletePayoutMethodRequest(remitService, code, key)()
        }

        // Result delivery moves to Dispatchers.Main so the callback runs on the Android main
        // thread.
        withContext(Dispatchers.Main) {
            DeletePayoutMethodResultDispatcher(response, callback, service).dispatch()
        }
    }
}
