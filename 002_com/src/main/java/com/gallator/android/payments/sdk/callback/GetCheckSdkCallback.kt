/*
 * Success delivers one CheckDetailsModel, shared with the deposit and list check callbacks;
 * onEvent is inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

@IncludeSource
interface GetCheckSdkCallback : PaymentsSdkCallback {
    fun onSuccess(check: CheckDetailsModel)
}
