/*
 * Turns a failed card-list fetch into an "error" event on the get-cards callback. The throwable is
 * normalised to an AlError and wrapped in a Resource typed for IssuedCardsResponseModel. The error
 * data of that Resource, as text, becomes the raw description.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.CardsSdk
import com.gallator.android.cards.GetCardsCallback
import com.gallator.android.cards.sdk.model.IssuedCardsResponseModel

/**
 *Class responsible for handling errors during card retrieval.
 *
 * @param owner The [GetCardsMarker] instance associated with the [GetCardsErrorHandler].
 */
internal class GetCardsErrorHandler(
    val owner: GetCardsMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError goes in directly. Any other throwable becomes a NetworkError built only from
        // its message, which may itself be null.
        val errorResource = Resource.error<IssuedCardsResponseModel>(
            null,
            if (throwable is AlError) throwable else NetworkError(throwable.message)
        )

        val errorData = errorResource.errorData!!
        // Only rawDescription is passed. The owner must be a GetCardsCallback, or the
        // cast below throws ClassCastException.
        val (event, data) = CardsSdk.errorEventMapper.toErrorEvent(
            rawDescription = errorData.toString()
        )

        (owner as GetCardsCallback).clientCallback.onEvent(
            event,
            data
        )
    }
}
