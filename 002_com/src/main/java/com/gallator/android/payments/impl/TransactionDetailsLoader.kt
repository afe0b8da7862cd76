/*
 * Loads one transaction's details for a session and delivers the outcome to an SDK callback. The
 * repository call runs first in the caller's context. The callback is then invoked on the main
 * dispatcher.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetTransactionDetailsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransactionDetailsLoader(
    private val repositories: PaymentsServiceImpl,
    private val sessionToken: String,
    private val transactionUuid: String,
    private val callback: GetTransactionDetailsSdkCallback
) {
    suspend fun load() {
        // The repository result is wrapped by Utils.safeCallAlResponse, so the when below branches
        // on AlResponse Success and Error.
        val alResponse = Utils.safeCallAlResponse {
            GetTransactionLambda(
                repositories.sessionStore,
                sessionToken,
                transactionUuid
            )()
        }
        // Switching to Dispatchers.Main makes both callback paths run on the main thread.
        withContext(Dispatchers.Main) {
            when (alResponse) {
                is AlResponse.Success -> callback.onSuccess(alResponse.data)
                is AlResponse.Error -> {
                    // The error is turned into an event name and data pair, using the service's
                    // apiClient.
                    val (event, data) = ErrorResponseMapper.toErrorPair(
                        alResponse,
                        repositories.apiClient
                    )
                    callback.onEvent(event, data)
                }
            }
        }
    }
}
