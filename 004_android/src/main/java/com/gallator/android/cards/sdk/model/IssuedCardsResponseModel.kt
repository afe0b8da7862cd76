/*
 * Moshi-mapped wrapper for a card-list response under the JSON key cards, typed nullable.
 */
package com.gallator.android.cards.sdk.model

import com.gallator.android.cards.sdk.model.common.IssuedCardDetails
import com.squareup.moshi.Json

data class IssuedCardsResponseModel(
    @Json(name = "cards")
    var cards: List<IssuedCardDetails>?
)
