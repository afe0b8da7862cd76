/*
 * Sends the list of cards from an IssuedCardsResponseModel to the get-cards callback.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.GetCardsCallback
import com.gallator.android.cards.sdk.model.IssuedCardsResponseModel

/**
 * Handles successful responses for cards retrieval, passing the cards (or an empty list) to the callback.
 */
internal class GetCardsSuccessHandler(
    val owner: GetCardsMarker
) : (IssuedCardsResponseModel) -> Unit {

    /**
     * A null cards list is replaced with emptyList(), so onGetCardsSuccess never gets null. The
     * owner must be a GetCardsCallback, or the cast throws.
     */
    override fun invoke(result: IssuedCardsResponseModel) {
        val resource = Resource.success(result)
        (owner as GetCardsCallback).clientCallback.onGetCardsSuccess(resource.data!!.cards ?: emptyList())
    }
}
