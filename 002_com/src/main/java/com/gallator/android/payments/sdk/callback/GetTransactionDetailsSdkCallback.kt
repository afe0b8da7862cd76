/*
 * Success delivers a TransactionDetailsModel from the core module, the type the transaction list
 * callbacks also use.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel

@IncludeSource
interface GetTransactionDetailsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(walletTransaction: TransactionDetailsModel)
}
