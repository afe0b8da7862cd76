/*
 * Implementers get a list of payout methods in onSuccess, and event names with optional metadata
 * through the inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel

@IncludeSource
public interface ListPayoutMethodsSdkCallback : RemitSdkCallback {
    public fun onSuccess(payoutMethods: List<PayoutMethodModel>)
}
