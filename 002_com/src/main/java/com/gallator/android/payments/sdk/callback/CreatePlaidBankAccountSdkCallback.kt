/*
 * Success passes a BankAccountModel, the same type the plain create callback uses; onEvent is
 * inherited too.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

@IncludeSource
interface CreatePlaidBankAccountSdkCallback : PaymentsSdkCallback {
    fun onSuccess(pBank: BankAccountModel)
}
