package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.DeletePayoutMethodSdkCallback

/**
 * Dispatches success or error responses for payout method removal to the callback.
 *
 * @property response the [AlResponse] returned from the API
 * @property callback the [DeletePayoutMethodSdkCallback] to notify
 * @property service the [RemitServiceImpl] providing the error mapper
 */
internal class DeletePayoutMethodResultDispatcher(
    private val response: AlResponse<*>,
    private val callback: DeletePayoutMethodSdkCallback,
    private val service: RemitServiceImpl
) {
    /**
     * Dispatches the callback with the appropriate success or error value.
     */
    fun dispatch() {
        when (response) {
            is AlResponse.Success -> {
                // Success carries no payload, so only the outcome is reported.
                callback.onSuccess()
            }

            is AlResponse.Error -> {
                // Error metadata is mapped to a pair: the first element is reported as the error
                // and the second as internal detail.
                val (err, internal) = service.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(err, internal)

            }
        }
    }
}
