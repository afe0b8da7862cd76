/*
 * Turns a failed card activation into an "error" event on the activate callback. It wraps the
 * normalised error in a Resource and reports that Resource's error data, as text, as the raw
 * description.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.ActivateCardCallback

/**
 * Class responsible for handling errors during card activation.
 *
 * @param owner The [ActivateCardMarker] instance associated with the [ActivateCardErrorHandler].
 */
internal class ActivateCardErrorHandler(
    val owner: ActivateCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError is used directly. Any other throwable becomes a NetworkError that keeps only
        // its message.
        val errorResource = Resource.error<String>(
            null,
            if (throwable is AlError) throwable else NetworkError(throwable.message)
        )

        val errorData = errorResource.errorData!!
        // The default description is kept. The owner must be an ActivateCardCallback, or
        // the cast below throws ClassCastException.
        val (event, data) = CardsSdk.errorEventMapper.toErrorEvent(
            rawDescription = errorData.toString()
        )

        (owner as ActivateCardCallback).clientCallback.onEvent(
            event,
            data
        )
    }
}
