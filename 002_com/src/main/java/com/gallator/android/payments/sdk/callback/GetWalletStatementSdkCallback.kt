/*
 * Success delivers a WalletStatementDetailsModel for the requested statement; implementers also
 * handle onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.WalletStatementDetailsModel

@IncludeSource
interface GetWalletStatementSdkCallback : PaymentsSdkCallback {
    fun onSuccess(statement: WalletStatementDetailsModel)
}
