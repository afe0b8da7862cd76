/*
 * Carries the client callback to the unfreeze-card handlers as a UnfreezeCardMarker.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.UnfreezeCardMarker

internal class UnfreezeCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : UnfreezeCardMarker
