/*
 * Converts an updateCard failure into a listener event. AlError passes through unchanged, and any
 * other throwable becomes a NetworkError carrying its message. toErrorEvent then maps the
 * stringified error data to the name and value given to onEvent.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.UpdateCardCallback

internal class UpdateCardErrorHandler(
    private val callback: UpdateCardMarker
): ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        val error = (it as? AlError) ?: NetworkError(it.message)
        val resource = Resource.error(null, error)
        callback as UpdateCardCallback
        val (name, value) = CardsSdk.errorEventMapper.toErrorEvent(rawDescription = resource.errorData!!.toString())
        callback.clientCallback.onEvent(name, value)
    }
}
