/*
 * Carries the client callback to the cancel-card handlers as a CancelCardMarker.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.CancelCardMarker

internal class CancelCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : CancelCardMarker
