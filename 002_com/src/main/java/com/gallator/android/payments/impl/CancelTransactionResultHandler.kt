/*
 * Routes a cancel-transaction response to its SDK callback. Success carries no data to forward. An
 * error becomes a code and details pair from ErrorResponseMapper, which goes to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.CancelTransactionSdkCallback

internal class CancelTransactionResultHandler(
    private val response: AlResponse<*>,
    private val callback: CancelTransactionSdkCallback,
    private val client: PaymentsServiceImpl
) {

    fun handle() {
        when (response) {
            is AlResponse.Success<*> ->
                callback.onSuccess()
            is AlResponse.Error -> {
                val (code, details) = ErrorResponseMapper.toErrorPair(response, client.apiClient)
                callback.onEvent(code, details)
            }
        }
    }
}
