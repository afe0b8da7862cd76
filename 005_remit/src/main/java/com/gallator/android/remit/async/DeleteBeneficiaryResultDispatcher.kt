package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.DeleteBeneficiarySdkCallback

/**
 * Dispatches success or error responses for beneficiary deletion to the callback.
 *
 * @property response the [AlResponse] returned from the API
 * @property callback the [DeleteBeneficiarySdkCallback] to notify
 * @property service the [RemitServiceImpl] providing the error mapper
 */
internal class DeleteBeneficiaryResultDispatcher(
    private val response: AlResponse<*>,
    private val callback: DeleteBeneficiarySdkCallback,
    private val service: RemitServiceImpl
) {
    /**
     * Dispatches the callback with the appropriate success or error value.
     */
    fun dispatch() {
        when (response) {
            is AlResponse.Success -> {
                // Success carries no payload, so the response data is ignored.
                callback.onSuccess()
            }

            is AlResponse.Error -> {
                // Error metadata is mapped to a pair: its first element is reported as the error
                // and the second as internal detail.
                val (err, internal) = service.errorMapper.toErrorPair(response.metadata)

                callback.onEvent(err, internal)

            }
        }
    }
}
