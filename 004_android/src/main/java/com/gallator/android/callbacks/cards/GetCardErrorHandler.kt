/*
 * Turns a failed single-card fetch into an "error" event on the get-card callback. The throwable
 * is first normalised to an AlError, then wrapped in a Resource typed for IssuedCardResponseModel.
 * That Resource's error data, as text, becomes the raw description.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.GetCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

/**
 *
 * Class responsible for handling errors during card retrieval.
 *
 * @param owner The [GetCardMarker] instance associated with the [GetCardErrorHandler].
 */
internal class GetCardErrorHandler(
    val owner: GetCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError is kept as it is. Any other throwable is rebuilt as a NetworkError from its
        // message alone, so its class is lost.
        val error = if (throwable is AlError) throwable else NetworkError(throwable.message)
        val errorResource = Resource.error<IssuedCardResponseModel>(null, error)

        val errorData = errorResource.errorData!!
        // The description keeps its default. The owner must be a GetCardCallback, or the
        // cast below throws ClassCastException.
        val (event, data) = CardsSdk.errorEventMapper.toErrorEvent(
            rawDescription = errorData.toString()
        )

        (owner as GetCardCallback).clientCallback.onEvent(
            event,
            data
        )
    }
}
