/*
 * Sends the card from a fetched IssuedCardResponseModel to the get-card callback's
 * onGetCardSuccess.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.GetCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

/**
 * Handles successful responses for card retrieval, invoking appropriate callbacks.
 */
internal class GetCardSuccessHandler(
    val owner: GetCardMarker
) : (IssuedCardResponseModel) -> Unit {

    /**
     * The owner must be a GetCardCallback, or the cast throws ClassCastException. Only
     * the card field of the response is forwarded.
     */
    override fun invoke(result: IssuedCardResponseModel) {
        val resource = Resource.success(result)
        (owner as GetCardCallback).clientCallback.onGetCardSuccess(resource.data!!.card)
    }
}
