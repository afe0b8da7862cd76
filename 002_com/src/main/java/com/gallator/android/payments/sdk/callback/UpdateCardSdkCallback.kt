/*
 * Success delivers the updated CardDetailsModel, not the CardModel that the create callback
 * returns; onEvent is inherited.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

@IncludeSource
interface UpdateCardSdkCallback : PaymentsSdkCallback {
    fun onSuccess(card: CardDetailsModel)
}
