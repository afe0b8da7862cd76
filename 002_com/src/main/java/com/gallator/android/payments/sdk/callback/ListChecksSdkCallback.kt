/*
 * Success delivers a list of CheckDetailsModel, which may be empty; implementers also handle
 * onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

@IncludeSource
interface ListChecksSdkCallback : PaymentsSdkCallback {
    fun onSuccess(checks: List<CheckDetailsModel>)
}
