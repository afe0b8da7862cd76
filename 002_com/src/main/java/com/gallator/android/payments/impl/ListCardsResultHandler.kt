/*
 * Routes a list-cards response to the SDK callback. On success, data goes to onSuccess. On error,
 * ErrorResponseMapper uses the client's apiClient to build a code and details pair for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListCardsSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

internal class ListCardsResultHandler(
    private val response: AlResponse<*>,
    private val callback: ListCardsSdkCallback,
    private val client: PaymentsServiceImpl
) {

    fun handle() {
        // The List<CardDetailsModel> cast checks only that data is a List, because element types are erased at
        // runtime.
        when (response) {
            is AlResponse.Success<*> ->
                callback.onSuccess(response.data as List<CardDetailsModel>)
            is AlResponse.Error -> {
                val (code, details) = ErrorResponseMapper.toErrorPair(response, client.apiClient)
                callback.onEvent(code, details)
            }
        }
    }
}
