/*
 * Implementers get the remittance model in onSuccess, and event names with optional metadata
 * through the inherited onEvent method.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.RemittanceModel

@IncludeSource
public interface CreateRemittanceSdkCallback : RemitSdkCallback {
    public fun onSuccess(remittance: RemittanceModel)
}
