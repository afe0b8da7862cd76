/*
 * Success delivers a list of CashLoadingLocationModel, which may be empty; implementers also
 * handle onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel

@IncludeSource
interface ListCashLoadingLocationsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(locations: List<CashLoadingLocationModel>)
}
