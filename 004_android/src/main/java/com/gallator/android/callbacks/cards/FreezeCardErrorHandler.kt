/*
 * Turns a failed freeze request into an "error" event on the freeze callback. The throwable is
 * normalised, wrapped in an error Resource, and its error data, as text, is sent as the raw
 * description.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.FreezeCardCallback

/**
 *
 * Class responsible for handling errors during card freezing.
 *
 * @param owner The [FreezeCardMarker] instance associated with the [FreezeCardErrorHandler].
 */
internal class FreezeCardErrorHandler(
    private val owner: FreezeCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError is kept. Any other throwable becomes a NetworkError holding only its message.
        val error = if (throwable is AlError) throwable else NetworkError(throwable.message)
        val errorResource = Resource.error<String>(null, error)

        val errorData = errorResource.errorData!!
        // Only the raw description is supplied. The owner must be a FreezeCardCallback,
        // or the cast below throws ClassCastException.
        val (event, data) = CardsSdk.errorEventMapper.toErrorEvent(
            rawDescription = errorData.toString()
        )

        (owner as FreezeCardCallback).clientCallback.onEvent(
            event,
            data
        )
    }
}
