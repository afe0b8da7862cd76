/*
 * Reports a successful unfreeze to the listener with no payload; the callback must be a
 * UnfreezeCardCallback, or the cast throws.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.UnfreezeCardCallback

internal class UnfreezeCardSuccessHandler(
    private val callback: UnfreezeCardMarker
): ((String) -> Unit) {
    override fun invoke(response: String) {
        Resource.success(response)
        callback as UnfreezeCardCallback
        callback.clientCallback.onUnfreezeCardSuccess()
    }
}
