/*
 * Success delivers the updated BankAccountModel, shared with the create and get callbacks; onEvent
 * is inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

@IncludeSource
interface UpdateBankAccountSdkCallback : PaymentsSdkCallback {
    fun onSuccess(bank: BankAccountModel)
}
