/*
 * Success delivers a CheckDetailsModel, the same type the get and list check callbacks use;
 * onEvent is inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

@IncludeSource
interface DepositCheckSdkCallback : PaymentsSdkCallback {
    fun onSuccess(check: CheckDetailsModel)
}
