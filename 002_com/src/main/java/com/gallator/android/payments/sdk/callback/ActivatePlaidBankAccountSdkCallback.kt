/*
 * Callback whose success carries no data; implementers must also handle onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface ActivatePlaidBankAccountSdkCallback : PaymentsSdkCallback {
    fun onSuccess()
}
