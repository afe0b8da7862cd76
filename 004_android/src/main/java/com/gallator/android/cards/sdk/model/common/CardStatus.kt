/*
 * Lifecycle states a card can report, covering issuance, shipping, activation, freezing, loss,
 * cancellation and expiry.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardStatus {
    CREATED, PENDING, ACTIVE, FROZEN, SET_TO_EMBOSS, SHIPPED, READY_TO_ACTIVATE, RETURNED_MAIL, LOST_STOLEN, CANCELED, EXPIRED
}
