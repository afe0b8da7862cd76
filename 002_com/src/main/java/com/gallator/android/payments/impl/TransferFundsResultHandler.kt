/*
 * Delivers a finished AlResponse to a TransferFundsSdkCallback. Success data is cast to
 * TransferFundModel and passed to onSuccess. Errors are turned by ErrorResponseMapper, using the
 * service's apiClient, into a state and event pair for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.TransferFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.response.TransferFundModel

internal class TransferFundsResultHandler(
    private val response: AlResponse<*>,
    private val callback: TransferFundsSdkCallback,
    private val component: PaymentsServiceImpl
) {
    /**
     * TransferFundsJob calls this on Dispatchers.Main, so the callback runs on the main thread.
     */
    fun handle() {
        when (response) {
            is AlResponse.Success<*> -> callback.onSuccess(response.data as TransferFundModel)
            is AlResponse.Error -> {
                val (state, event) = ErrorResponseMapper.toErrorPair(
                    response,
                    component.apiClient
                )
                callback.onEvent(state, event)
            }
        }
    }
}
