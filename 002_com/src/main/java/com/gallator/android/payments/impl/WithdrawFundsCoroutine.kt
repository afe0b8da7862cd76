/*
 * Withdraws funds from a wallet by running a WithdrawFundsLambda through
 * Utils.safeCallAlResponse, then reports either the TransactionModel or an error event to a
 * WithdrawFundsSdkCallback. The request runs on the caller's context, and only the delivery to the
 * callback moves to the main dispatcher.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.WithdrawFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.request.WithdrawFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsServiceImpl.withdrawFundsCoroutine(
    sessionToken: String,
    walletUuid: String,
    request: WithdrawFundsRequest,
    callback: WithdrawFundsSdkCallback,
) {
    // The result is awaited before the switch to Main, so only the delivery to the callback runs
    // there.
    val response: AlResponse<TransactionModel> = Utils.safeCallAlResponse {
        WithdrawFundsLambda(
            request,
            sessionStore,
            sessionToken,
            walletUuid,
        )()
    }

    // Callbacks are delivered on the main thread
    withContext(Dispatchers.Main) {
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data)
            is AlResponse.Error -> {
                val (eventName, params) = ErrorResponseMapper.toErrorPair(response, apiClient)
                callback.onEvent(eventName, params)
            }
        }
    }
}
