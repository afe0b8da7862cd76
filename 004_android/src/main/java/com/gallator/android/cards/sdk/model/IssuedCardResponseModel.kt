/*
 * Moshi-mapped wrapper for a single-card response, read from the JSON key card.
 */
package com.gallator.android.cards.sdk.model

import com.gallator.android.cards.sdk.model.common.IssuedCardDetails
import com.squareup.moshi.Json

data class IssuedCardResponseModel(
    @Json(name = "card")
    var card: IssuedCardDetails
)
