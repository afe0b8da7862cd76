/*
 * Tells the cancel callback that a card cancellation succeeded. onCancelCardSuccess takes no
 * arguments, so the response string does not reach the callback.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CancelCardCallback

/**
 * Handles successful responses for card cancellation, invoking appropriate callbacks.
 *
 * @param owner The owner [CancelCardMarker] representing the card sdk callback.
 */
internal class CancelCardSuccessHandler(
    private val owner: CancelCardMarker
) : (String) -> Unit {

    /**
     * The owner must be a CancelCardCallback, or the cast throws ClassCastException.
     */
    override fun invoke(result: String) {
        val resource = Resource.success(result)
        (owner as CancelCardCallback).clientCallback.onCancelCardSuccess()
    }
}
