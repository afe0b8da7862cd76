/*
 * Hands an AlResponse to the payout-method SDK callback. Success data goes to onSuccess, and the
 * service's errorMapper splits an error's metadata into the type and metadata passed to onEvent.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.GetPayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel

internal class PayoutMethodCallbackJob(
    private val response: AlResponse<*>,
    private val callback: GetPayoutMethodSdkCallback,
    private val remitService: RemitServiceImpl
) {
    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                // The cast assumes the Success data is a PayoutMethodModel, and any other type
                // throws ClassCastException.
                callback.onSuccess(response.data as PayoutMethodModel)
            }
            is AlResponse.Error -> {
                val (errorType, errorMetadata) = remitService.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(errorType, errorMetadata)
            }
        }
    }
}
