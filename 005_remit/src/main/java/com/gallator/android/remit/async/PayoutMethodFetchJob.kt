/*
 * Fetches one payout method by uuid through PayoutMethodFetcher inside Utils.safeCallAlResponse,
 * then switches to the main dispatcher so PayoutMethodCallbackJob reports the result to the
 * callback.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.GetPayoutMethodSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayoutMethodFetchJob(
    private val remitService: RemitServiceImpl,
    private val accessToken: String,
    private val payoutMethodUuid: String,
    private val callback: GetPayoutMethodSdkCallback
) {
    suspend operator fun invoke() {
        val response = Utils.safeCallAlResponse {
            PayoutMethodFetcher(
                remitService.apiClient, accessToken, payoutMethodUuid
            ).fetch()
        }
        // Callbacks are delivered on the main thread
        withContext(Dispatchers.Main) {
            // The trailing () runs the callback job's invoke operator right after it is
            // constructed.
            PayoutMethodCallbackJob(response, callback, remitService)()
        }
    }
}
