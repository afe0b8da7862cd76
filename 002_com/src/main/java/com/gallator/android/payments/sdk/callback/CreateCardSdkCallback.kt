/*
 * Success delivers the created CardModel; implementers also handle onEvent from the
 * PaymentsSdkCallback base.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CardModel

@IncludeSource
interface CreateCardSdkCallback : PaymentsSdkCallback {
    fun onSuccess(card: CardModel)
}
