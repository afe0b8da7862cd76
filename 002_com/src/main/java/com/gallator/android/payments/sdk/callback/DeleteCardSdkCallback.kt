/*
 * Callback with a data-free success signal; implementers must also handle onEvent from the base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface DeleteCardSdkCallback : PaymentsSdkCallback {
    fun onSuccess()
}
