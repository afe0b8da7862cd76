/*
 * Success delivers child transactions as core TransactionDetailsModel items, possibly none;
 * implementers also handle onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel

@IncludeSource
interface ListChildTransactionsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(childTransactions: List<TransactionDetailsModel>)
}
