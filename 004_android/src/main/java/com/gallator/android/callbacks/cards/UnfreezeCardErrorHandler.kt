/*
 * Turns a failed unfreeze into a listener event. AlError instances pass through unchanged, and any
 * other throwable is wrapped in a NetworkError carrying its message. The error data is then
 * converted to the name and value given to onEvent.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.UnfreezeCardCallback

internal class UnfreezeCardErrorHandler(
    private val callback: UnfreezeCardMarker
): ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        val error = (it as? AlError) ?: NetworkError(it.message)
        val resource = Resource.error(null, error)
        // The callback must be an UnfreezeCardCallback, or this cast throws.
        callback as UnfreezeCardCallback
        val (name, value) = CardsSdk.errorEventMapper.toErrorEvent(rawDescription = resource.errorData!!.toString())
        callback.clientCallback.onEvent(name, value)
    }
}
