/*
 * Kinds of card the SDK models: debit, prepaid and gift.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
enum class CardType {
    DEBIT, PREPAID, GIFT
}
