/*
 * Runs SendFundsCall inside Utils.safeCallAlResponse, then moves to the main dispatcher to report
 * through the callback instead of returning a value. A success is handed on as a TransactionModel.
 * An error is turned into a code and message pair using repository.apiClient before onEvent is
 * called.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.SendFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.request.SendFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendFundsJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val request: SendFundsRequest,
    private val callback: SendFundsSdkCallback
) {
    suspend operator fun invoke() {
        val apiManager = repository.sessionStore
        val response = Utils.safeCallAlResponse {
            SendFundsCall(request, apiManager, sessionToken, walletUuid).execute()
        }

        // Deliver the result on the main thread
        withContext(Dispatchers.Main) {
            when (response) {
                is AlResponse.Success -> {
                    // The cast sits outside the safe-call block, so a non-TransactionModel result
                    // would throw on the main thread.
                    callback.onSuccess(response.data as TransactionModel)
                }
                is AlResponse.Error -> {
                    val (code, message) = ErrorResponseMapper.toErrorPair(response, repository.apiClient)
                    callback.onEvent(code, message)
                }
            }
        }
    }
}
