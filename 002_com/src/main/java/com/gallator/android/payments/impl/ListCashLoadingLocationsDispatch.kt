/*
 * Delivers a finished cash-loading-locations response to its callback. On success it passes the
 * data list to onSuccess. On error, ErrorResponseMapper uses the manager's apiClient to turn the
 * response into a code and message, which go to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListCashLoadingLocationsSdkCallback

internal class ListCashLoadingLocationsDispatch(
    private val response: AlResponse,
    private val callback: ListCashLoadingLocationsSdkCallback,
    private val holder: PaymentsManager,
) {
    operator fun invoke() {
        val response = response
        val callback = callback
        when (response) {
            is AlResponse.Success -> {
                // The cast checks only for List, not the element type, so a data value that is not
                // a List throws ClassCastException here and never reaches onEvent.
                val value = response.data as List<*>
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
