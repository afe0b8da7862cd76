/*
 * Callback-free counterpart of withdrawFundsCoroutine: runs a WithdrawFundsLambda inside
 * Utils.safeCallAlResponse and returns its AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.WithdrawFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

/**
 * Binds one withdrawal: the wallet id and request are fixed at construction, so every invoke sends
 * the same request again.
 */
internal class WithdrawFundsSuspend(
    private val service: PaymentsServiceImpl,
    private val token: String,
    private val walletId: String,
    private val request: WithdrawFundsRequest,
) {
    /**
     * Runs in the caller's coroutine context, because nothing here switches to Dispatchers.Main,
     * unlike UpdateCardJob.
     */
    suspend operator fun invoke(): AlResponse<TransactionModel> = Utils.safeCallAlResponse {
        // A new WithdrawFundsLambda is built on every call and reads service.sessionStore at that
        // moment.
        WithdrawFundsLambda(request, service.sessionStore, token, walletId)()
    }
}
