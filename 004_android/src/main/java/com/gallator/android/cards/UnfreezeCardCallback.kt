/*
 * Carries the client callback to the unfreeze-card handlers as a CardStateMarker.
 */
package com.gallator.android.cards

import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.callbacks.cards.CardStateMarker

internal class UnfreezeCardCallback(
    val clientCallback: CardsIssuanceSdkCallback
) : CardStateMarker
