/*
 * Wraps a serialized object whose "card" field holds the card details, read into a
 * CardDetailsModel.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCardResponse(
    @SerialName("card")
    val card: CardDetailsModel
)
