/*
 * Routes a finished card-creation response to the SDK callback. A Success hands its data to
 * onSuccess, while an Error is mapped to a pair by ErrorResponseMapper using context.apiClient and
 * passed to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.CreateCardSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CardModel

internal class CreateCardResultHandler(
    private val response: AlResponse<CardModel>,
    private val callback: CreateCardSdkCallback,
    private val context: PaymentsServiceImpl
) {
    fun handle() {
        when (response) {
            is AlResponse.Success -> {
                // The cast throws if data is not a CardModel.
                callback.onSuccess(response.data as CardModel)
            }
            is AlResponse.Error -> {
                val errorPair = ErrorResponseMapper.toErrorPair(response, context.apiClient)
                callback.onEvent(errorPair.first, errorPair.second)
            }
        }
    }
}
