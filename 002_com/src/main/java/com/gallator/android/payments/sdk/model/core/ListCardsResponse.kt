/*
 * Reads a card-list response into a records count and CardDetailsModel items.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * records is nullable but has no default value, while a missing cards key gives an empty list.
 */
@Serializable
internal data class ListCardsResponse(
    @SerialName("records")
    val records: Int?,

    @SerialName("cards")
    val cards: List<CardDetailsModel> = emptyList()
)
