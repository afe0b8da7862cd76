/*
 * Wraps the client callback for card updates, which is passed to CardsManager.updateCard.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.UpdateCardMarker

internal class UpdateCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : UpdateCardMarker
