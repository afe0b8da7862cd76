/*
 * Wraps the client callback for listing an account's cards, which is passed to
 * CardsManager.getCards.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.GetCardsMarker

internal class GetCardsCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : GetCardsMarker
