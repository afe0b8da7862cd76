/*
 * Wraps the client callback for fetching one card, which is passed to CardsManager.getCard.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.GetCardMarker

internal class GetCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : GetCardMarker
