/*
 * Delivers a receipt result to a GetReceiptSdkCallback on the caller's context, because no
 * dispatcher switch is made. Success data, which may be null, goes straight to onSuccess.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetReceiptSdkCallback
import com.gallator.android.payments.sdk.model.client.response.ReceiptModel

internal suspend fun PaymentsServiceImpl.receiptResultCoroutine(
    response: AlResponse<ReceiptModel>,
    callback: GetReceiptSdkCallback,
) {
    when (response) {
        is AlResponse.Success -> callback.onSuccess(response.data)
        is AlResponse.Error -> {
            // ErrorResponseMapper.toErrorPair turns the error and apiClient into a pair of event name and parameters
            // for onEvent.
            val (eventName, params) = ErrorResponseMapper.toErrorPair(response, apiClient)
            callback.onEvent(eventName, params)
        }
    }
}
