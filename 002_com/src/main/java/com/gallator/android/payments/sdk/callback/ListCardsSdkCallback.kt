/*
 * Success delivers a list of CardDetailsModel, which may be empty; implementers also handle
 * onEvent.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

@IncludeSource
interface ListCardsSdkCallback : PaymentsSdkCallback {
    fun onSuccess(cards: List<CardDetailsModel>)
}
