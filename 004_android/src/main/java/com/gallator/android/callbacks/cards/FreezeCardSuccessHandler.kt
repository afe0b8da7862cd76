/*
 * Tells the freeze callback that a card freeze succeeded. The response string is not passed on,
 * because onFreezeCardSuccess takes no arguments.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.FreezeCardCallback

/**
 *Handles successful responses for card freezing, invoking appropriate callbacks.
 *
 * @property owner The owner [FreezeCardMarker] instance that represents the Freeze Card Callback.
 */
internal class FreezeCardSuccessHandler(
    private val owner: FreezeCardMarker
) : (String) -> Unit {

    /**
     * The owner must be a FreezeCardCallback, or the cast throws ClassCastException.
     */
    override fun invoke(it: String) {
        val resource = Resource.success(it)
        (owner as FreezeCardCallback).clientCallback.onFreezeCardSuccess()
    }
}
