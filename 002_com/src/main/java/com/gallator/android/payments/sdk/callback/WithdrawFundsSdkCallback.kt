/*
 * Success delivers the resulting TransactionModel, shared with the load and send callbacks;
 * implementers also handle onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

@IncludeSource
interface WithdrawFundsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(withdrawTransaction: TransactionModel)
}
