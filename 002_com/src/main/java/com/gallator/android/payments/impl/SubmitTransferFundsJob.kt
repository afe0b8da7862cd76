/*
 * Runs a funds transfer inside Utils.safeCallAlResponse and returns the AlResponse directly.
 * Unlike TransferFundsJob, it invokes no callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.TransferFundsRequest

internal class SubmitTransferFundsJob(
    private val component: PaymentsServiceImpl,
    private val authToken: String,
    private val walletUuid: String,
    private val request: TransferFundsRequest
) {
    suspend fun run() = Utils.safeCallAlResponse {
        TransferFundsCall(request, component.sessionStore, authToken, walletUuid).execute()
    }
}
