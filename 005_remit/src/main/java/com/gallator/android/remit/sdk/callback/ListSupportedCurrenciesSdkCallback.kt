/*
 * Implementers get one SupportedCurrenciesModel in onSuccess, not a list, and event names with
 * optional metadata through inherited onEvent.
 */
package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel

@IncludeSource
public interface ListSupportedCurrenciesSdkCallback : RemitSdkCallback {
    public fun onSuccess(supportedCurrencies: SupportedCurrenciesModel)
}
