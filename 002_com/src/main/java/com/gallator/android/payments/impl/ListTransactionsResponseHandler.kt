/*
 * Delivers a transactions list result to the SDK callback. On success, the response data goes to
 * onSuccess as a list of TransactionModel. On error, ErrorResponseMapper turns the response into
 * an event name and metadata for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListTransactionsSdkCallback
import com.gallator.android.alcore.model.TransactionDetailsModel

internal class ListTransactionsResponseHandler(
    private val response: AlResponse<List<TransactionDetailsModel>>,
    private val callback: ListTransactionsSdkCallback,
    private val service: PaymentsServiceImpl
) {
    fun run() {
        when (response) {
            is AlResponse.Success -> callback.onSuccess(
                response.data
            )

            is AlResponse.Error -> {
                val (event, metadata) = ErrorResponseMapper.toErrorPair(response, service.apiClient)
                callback.onEvent(event, metadata)
            }
        }
    }
}
