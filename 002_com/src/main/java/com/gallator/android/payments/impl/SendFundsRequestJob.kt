/*
 * Runs the same SendFundsCall as SendFundsJob but returns the AlResponse directly. The caller
 * chooses the thread and casts the success data, while the safe-call block still wraps any
 * failure.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.SendFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

internal class SendFundsRequestJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: SendFundsRequest,
) {

    suspend operator fun invoke(): AlResponse<TransactionModel> {
        val apiManager = repository.sessionStore
        return Utils.safeCallAlResponse {
            return@safeCallAlResponse SendFundsCall(
                request, apiManager, sessionToken, walletUuid
            ).execute()
        }
    }
}
