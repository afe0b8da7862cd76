/*
 * Success delivers a list of BankAccountModel, which may be empty; implementers also handle
 * onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

@IncludeSource
interface ListBankAccountsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(banks: List<BankAccountModel>)
}
