/*
 * Carries the client callback to the cancel-card handlers as a CardEventMarker.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.CardEventMarker

internal class CancelCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : CardEventMarker
