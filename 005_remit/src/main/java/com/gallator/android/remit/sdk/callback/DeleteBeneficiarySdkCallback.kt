/*
 * onSuccess carries no payload; the inherited onEvent delivers events with optional metadata.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
public interface DeleteBeneficiarySdkCallback : RemitSdkCallback {
    public fun onSuccess()
}
