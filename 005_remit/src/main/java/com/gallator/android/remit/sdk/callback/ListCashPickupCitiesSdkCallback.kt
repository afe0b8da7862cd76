/*
 * Implementers get a list of cash pickup cities in onSuccess, and event names with optional
 * metadata through inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.common.CashPickupCityModel

@IncludeSource
public interface ListCashPickupCitiesSdkCallback : RemitSdkCallback {
    public fun onSuccess(cities: List<CashPickupCityModel>)
}
