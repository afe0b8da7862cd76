/*
 * Success delivers a TransferFundModel rather than the TransactionModel that the send and load
 * callbacks return.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.TransferFundModel

@IncludeSource
interface TransferFundsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(transferFund: TransferFundModel)
}
