/*
 * Turns a failed card cancellation into an "error" event on the cancel callback. It wraps the
 * throwable in an error Resource and sends that Resource's error data, as text, as the raw
 * description.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.CancelCardCallback

/**
 *
 * Class responsible for handling errors during card cancellation.
 *
 * @param owner The [CancelCardMarker] instance associated with the [CancelCardErrorHandler].
 */
internal class CancelCardErrorHandler(
    private val owner: CancelCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError passes through as it is. Any other throwable becomes a NetworkError that
        // carries only its message, so its original type does not reach the event.
        val error = if (throwable is AlError) throwable else NetworkError(throwable.message)
        val errorResource = Resource.error<String>(null, error)

        val errorData = errorResource.errorData!!
        // Only the raw description is given here. The owner must be a CancelCardCallback,
        // or the cast below throws ClassCastException.
        val (event, data) = CardsSdk.errorEventMapper.toErrorEvent(
            rawDescription = errorData.toString()
        )

        (owner as CancelCardCallback).clientCallback.onEvent(
            event,
            data
        )
    }
}
