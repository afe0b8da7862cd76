/*
 * Holds a card response as serializable data: required card details under the JSON key card, and
 * nullable validation data under validation.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.CardValidationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if card is null, while validation may be null.
 */
@IncludeSource
@Serializable
data class CardModel(
    @SerialName("card")
    val card: CardDetailsModel,
    @SerialName("validation")
    val validation: CardValidationModel?,
)
