/*
 * Delivers the outcome of a check deposit to the app's DepositCheckSdkCallback. Success passes the
 * CheckDetailsModel to onSuccess. An error is turned by ErrorResponseMapper, using the service's
 * apiClient, into a pair whose two parts are passed to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.DepositCheckSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

internal class DepositCheckCallbackAction(
    private val response: AlResponse<CheckDetailsModel>,
    private val callback: DepositCheckSdkCallback,
    private val context: PaymentsServiceImpl
) {
    fun execute() {
        when (response) {
            is AlResponse.Error -> {
                val eventParams = ErrorResponseMapper.toErrorPair(response, context.apiClient)
                callback.onEvent(eventParams.first, eventParams.second)
            }
            is AlResponse.Success -> callback.onSuccess(response.data)
        }
    }
}
