/*
 * Success delivers a BarcodeDetailsModel for the generated barcode; implementers also handle
 * onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.BarcodeDetailsModel

@IncludeSource
interface GenerateBarcodeSdkCallback : PaymentsSdkCallback {
    fun onSuccess(barcode: BarcodeDetailsModel)
}
