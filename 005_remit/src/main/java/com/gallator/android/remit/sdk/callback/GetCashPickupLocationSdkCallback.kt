/*
 * Implementers get a single cash pickup location in onSuccess, and event names with optional
 * metadata through the inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel

@IncludeSource
public interface GetCashPickupLocationSdkCallback : RemitSdkCallback {
    public fun onSuccess(cashPickupLocation: CashPickupLocationModel)
}
