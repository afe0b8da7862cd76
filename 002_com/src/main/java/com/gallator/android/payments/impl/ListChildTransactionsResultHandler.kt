/*
 * Delivers a child-transaction list response to its callback. Success data goes to onSuccess as a
 * list of TransactionDetailsModel, and an Error becomes a pair from ErrorResponseMapper that is
 * passed to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListChildTransactionsSdkCallback
import com.gallator.android.alcore.model.TransactionDetailsModel

internal class ListChildTransactionsResultHandler(
    private val response: AlResponse<List<TransactionDetailsModel>>,
    private val callback: ListChildTransactionsSdkCallback,
    private val context: PaymentsServiceImpl
) {
    fun handle() {
        when (response) {
            is AlResponse.Success -> {
                // Only the List type is checked at runtime and element types are not, so a wrong
                // element type fails later where an item is used.
                callback.onSuccess(response.data)
            }
            is AlResponse.Error -> {
                val errorPair = ErrorResponseMapper.toErrorPair(response, context.apiClient)
                callback.onEvent(errorPair.first, errorPair.second)
            }
        }
    }
}
