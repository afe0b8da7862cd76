/*
 * Success delivers a ReceiptModel for the requested receipt; implementers also handle onEvent from
 * the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.ReceiptModel

@IncludeSource
interface GetReceiptSdkCallback : PaymentsSdkCallback {
    fun onSuccess(receipt: ReceiptModel)
}
