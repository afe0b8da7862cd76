/*
 * Reports a successful unfreeze to the listener with no payload; the callback must be a
 * CardsSdk.UnfreezeCardCallback, or the cast throws.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk

internal class UnfreezeCardSuccessHandler(
    private val callback: CardStateMarker
): ((String) -> Unit) {
    override fun invoke(response: String) {
        Resource.success(response)
        callback as CardsSdk.UnfreezeCardCallback
        callback.listener.onUnfreezeCardSuccess()
    }
}
