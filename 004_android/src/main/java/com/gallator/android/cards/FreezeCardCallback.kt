/*
 * Carries the client callback to the freeze-card handlers as a FreezeCardMarker.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.FreezeCardMarker

internal class FreezeCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : FreezeCardMarker
