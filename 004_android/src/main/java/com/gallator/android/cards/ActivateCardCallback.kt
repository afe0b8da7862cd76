/*
 * Wraps the client callback for card activation, which is passed to the activation success and
 * error handlers.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.ActivateCardMarker

internal class ActivateCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : ActivateCardMarker
