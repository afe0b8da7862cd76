/*
 * Delivers a list-checks AlResponse to an SDK callback. On success, the data is passed on as a
 * list of CheckModel. On error, the response is turned into an event name and field errors through
 * ErrorResponseMapper, using the repository's API client.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ListChecksSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

internal class ListChecksResultHandler(
    private val response: AlResponse<List<CheckDetailsModel>>,
    private val listChecksCallback: ListChecksSdkCallback,
    private val repository: PaymentsServiceImpl
) {
    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                listChecksCallback.onSuccess(response.data)
            }

            is AlResponse.Error -> {
                // Maps the error to an SDK event name and its field errors.
                val (serviceEvent, fields) = ErrorResponseMapper.toErrorPair(
                    response,
                    repository.apiClient
                )
                // Only the mapped event and field errors reach the callback, not the raw error
                // response.
                listChecksCallback.onEvent(serviceEvent, fields)
            }
        }
    }
}
