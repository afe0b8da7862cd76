/*
 * Success delivers a list of core TransactionDetailsModel, which may be empty; implementers also
 * handle onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel

@IncludeSource
interface ListTransactionsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(transactions: List<TransactionDetailsModel>)
}
