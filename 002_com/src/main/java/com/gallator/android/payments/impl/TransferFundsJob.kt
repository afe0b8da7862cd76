/*
 * Runs a funds transfer end to end. The fetch runs inside Utils.safeCallAlResponse on the caller's
 * coroutine context, then the job switches to Dispatchers.Main so the callback fires on the main
 * thread. The result goes through TransferFundsResultHandler, which casts success data to
 * TransferFundModel.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.TransferFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.request.TransferFundsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransferFundsJob(
    private val component: PaymentsServiceImpl,
    private val authToken: String,
    private val walletUuid: String,
    private val request: TransferFundsRequest,
    private val callback: TransferFundsSdkCallback
) {
    suspend fun run() {
        val response = Utils.safeCallAlResponse {
            TransferFundsCall(request, component.sessionStore, authToken, walletUuid).execute()
        }
        withContext(Dispatchers.Main) {
            TransferFundsResultHandler(response, callback, component).handle()
        }
    }
}
