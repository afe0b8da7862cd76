/*
 * Delivers a finished cash-loading-locations response to its callback. On success it passes the
 * data list to onSuccess. On error, ErrorResponseMapper uses the manager's apiClient to turn the
 * response into a code and message, which go to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListCashLoadingLocationsSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel

internal class ListCashLoadingLocationsDispatch(
    private val response: AlResponse<List<CashLoadingLocationModel>>,
    private val callback: ListCashLoadingLocationsSdkCallback,
    private val holder: PaymentsServiceImpl,
) {
    operator fun invoke() {
        val response = response
        val callback = callback
        when (response) {
            is AlResponse.Success -> {
                val value = response.data
                callback.onSuccess(value)
            }
            is AlResponse.Error -> {
                val errorContext = holder.apiClient
                val (code, message) = ErrorResponseMapper.toErrorPair(response, errorContext)
                callback.onEvent(code, message)
            }
        }
    }
}
