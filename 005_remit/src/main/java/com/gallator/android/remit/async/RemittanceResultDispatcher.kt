package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreateRemittanceSdkCallback
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel

/**
 * Dispatches success and error responses for remittance creation to the callback.
 *
 * @property response the [AlResponse] returned from the API
 * @property callback the [CreateRemittanceSdkCallback] to notify
 * @property service the [RemitServiceImpl] providing the error mapper
 */
internal class RemittanceResultDispatcher(
    private val response: AlResponse<*>,
    private val callback: CreateRemittanceSdkCallback,
    private val service: RemitServiceImpl
) {
    /**
     * Dispatches the appropriate callback for the response.
     */
    fun dispatch() {
        // Success data is cast to RemittanceModel, so any other payload type throws
        // ClassCastException here.
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data as RemittanceModel)
            is AlResponse.Error -> {
                // Error metadata is mapped to a pair: the first element is reported as the error,
                // the second as internal detail.
                val (err, internal) = service.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(err, internal)
            }
        }

    }
}
