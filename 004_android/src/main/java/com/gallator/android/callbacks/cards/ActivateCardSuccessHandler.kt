/*
 * Tells the activate callback that a card activation succeeded. The response string is not passed
 * on, because onActivateCardSuccess takes no arguments.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.ActivateCardCallback

/**
 * Handles successful responses for card activation by calling the callback's onActivateCardSuccess.
 *
 * @property owner The owning [ActivateCardMarker] instance.
 */
internal class ActivateCardSuccessHandler(
    val owner: ActivateCardMarker
) : (String) -> Unit {

    /**
     * The owner must be an ActivateCardCallback, or the cast throws ClassCastException.
     */
    override fun invoke(it: String) {
        val resource = Resource.success(it)
        (owner as ActivateCardCallback).clientCallback.onActivateCardSuccess()
    }
}
