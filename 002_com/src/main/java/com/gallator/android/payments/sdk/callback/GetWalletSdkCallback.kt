/*
 * Success delivers one WalletDetailsModel, the same type the wallet list callback uses; onEvent is
 * inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

@IncludeSource
interface GetWalletSdkCallback : PaymentsSdkCallback {
    fun onSuccess(wallet: WalletDetailsModel)
}
