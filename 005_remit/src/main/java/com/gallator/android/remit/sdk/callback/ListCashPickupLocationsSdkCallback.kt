/*
 * Implementers get a list of cash pickup locations in onSuccess, and event names with optional
 * metadata through inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel

@IncludeSource
public interface ListCashPickupLocationsSdkCallback : RemitSdkCallback {
    public fun onSuccess(locations: List<CashPickupLocationModel>)
}
