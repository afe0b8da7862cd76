/*
 * Success delivers the resulting TransactionModel, shared with the load and withdraw callbacks;
 * onEvent is inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

@IncludeSource
interface SendFundsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(sendTransaction: TransactionModel)
}
