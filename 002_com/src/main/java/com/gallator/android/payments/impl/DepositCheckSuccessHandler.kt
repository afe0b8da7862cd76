/*
 * Passes a successful check deposit result, cast to CheckDetailsModel, to the global
 * PaymentsSdk.eventListener.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.sdk.callback.DepositCheckSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

internal class DepositCheckSuccessHandler(
    private val handler: DocumentCaptureViewModel,
    private val success: AlResponse.Success<*>
) {
    fun handle() {
        val data = success.data as CheckDetailsModel

        val successListener = PaymentsSdk.eventListener
        // The data reaches the listener only if it implements DepositCheckSdkCallback, and
        // otherwise nothing happens, though the cast above always runs first.
        if (successListener is DepositCheckSdkCallback) {
            successListener.onSuccess(data)
        }
    }
}
