/*
 * Receives the decoded PATCH reply from CardsManager.updateCard and passes its card to
 * onUpdateCardSuccess; the callback must be an UpdateCardCallback, otherwise the cast
 * throws.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.UpdateCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

internal class UpdateCardSuccessHandler(
    private val callback: UpdateCardMarker
): ((IssuedCardResponseModel) -> Unit) {
    override fun invoke(it: IssuedCardResponseModel) {
        val resource = Resource.success(it)
        callback as UpdateCardCallback
        callback.clientCallback.onUpdateCardSuccess(resource.data.card)
    }
}
