/*
 * Success delivers a list of WalletDetailsModel, which may be empty; implementers also handle
 * onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

@IncludeSource
interface ListWalletsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(wallets: List<WalletDetailsModel>)
}
