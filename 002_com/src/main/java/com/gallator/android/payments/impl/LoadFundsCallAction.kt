/*
 * Performs the same load-funds call as LoadFundsAction but returns the AlResponse to the caller
 * instead of dispatching a callback. Thread switching and result handling are left to the caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.LoadFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

internal class LoadFundsCallAction(
    private val context: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: LoadFundsRequest
) {
    suspend fun execute(): AlResponse<TransactionModel> {
        return Utils.safeCallAlResponse {
            LoadFundsCall(
                request = request,
                client = context.sessionStore,
                sessionToken = sessionToken,
                walletUuid = walletUuid
            ).execute()
        }
    }
}
