/*
 * Success delivers a list of TransactionLimitsModel, so several limits arrive at once;
 * implementers also handle onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.TransactionLimitsModel

@IncludeSource
interface GetTransactionLimitsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(transactionLimits: List<TransactionLimitsModel>)
}
