/*
 * Runs a load-funds call and reports its result to the app's LoadFundsSdkCallback. The network
 * work runs in the caller's coroutine context inside Utils.safeCallAlResponse, using the service's
 * sessionStore. Only the callback dispatch switches to the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.LoadFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.request.LoadFundsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFundsAction(
    private val context: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: LoadFundsRequest,
    private val callback: LoadFundsSdkCallback
) {
    suspend fun execute() {
        val response = Utils.safeCallAlResponse {
            LoadFundsCall(
                request = request,
                client = context.sessionStore,
                sessionToken = sessionToken,
                walletUuid = walletUuid
            ).execute()
        }

        // The result is handed to loadFundsCallback on the main dispatcher, and only
        // after the call has finished.
        withContext(Dispatchers.Main) {
            context.loadFundsCallback(response, callback)
        }
    }
}
