/*
 * Success delivers a list of capture details, which may hold several documents; implementers also
 * receive onEvent calls.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CheckCaptureDetailsModel

@IncludeSource
interface CheckCaptureSdkCallback : PaymentsSdkCallback {
    fun onSuccess(documents: List<CheckCaptureDetailsModel>)
}
