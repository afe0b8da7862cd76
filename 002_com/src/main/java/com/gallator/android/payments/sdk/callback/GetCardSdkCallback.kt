/*
 * Success delivers CardDetailsModel, the richer type also used by list and update, not CardModel.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

@IncludeSource
interface GetCardSdkCallback : PaymentsSdkCallback {
    fun onSuccess(card: CardDetailsModel)
}
