/*
 * Routes a finished transaction-limits response to its SDK callback: a success hands the data list
 * to onSuccess, and an error is turned by ErrorResponseMapper into a pair whose two parts go to
 * onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetTransactionLimitsSdkCallback

internal class CallbackDispatch(
    private val response: AlResponse<*>,
    private val callback: GetTransactionLimitsSdkCallback,
    private val holder: PaymentsServiceImpl,
) {
    fun dispatch() {
        when (response) {
            is AlResponse.Success<*> -> {
                // The element type is the one the callback declares.
                @Suppress("UNCHECKED_CAST")
                val data = response.data as List<Nothing>
                callback.onSuccess(data)
            }

            is AlResponse.Error -> {
                // The mapper receives the holder's apiClient along with the error response.
                val error = ErrorResponseMapper.toErrorPair(
                    response,
                    holder.apiClient,
                )
                callback.onEvent(error.first, error.second)
            }
        }
    }
}
