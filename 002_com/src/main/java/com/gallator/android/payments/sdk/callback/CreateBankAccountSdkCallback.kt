/*
 * Success delivers the created BankAccountModel; implementers also handle onEvent from the
 * PaymentsSdkCallback base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

@IncludeSource
interface CreateBankAccountSdkCallback : PaymentsSdkCallback {
    fun onSuccess(bank: BankAccountModel)
}
