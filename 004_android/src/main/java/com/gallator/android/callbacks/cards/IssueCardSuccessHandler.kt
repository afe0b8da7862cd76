/*
 * Sends the issued card from an IssuedCardResponseModel to the issue callback's
 * onIssueCardSuccess.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.IssueCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

/**
 * Handles successful responses for card issuing, invoking appropriate callbacks.
 *
 * @property owner The owner [IssueCardMarker] instance.
 */
internal class IssueCardSuccessHandler(
    private val owner: IssueCardMarker
) : (IssuedCardResponseModel) -> Unit {

    override fun invoke(result: IssuedCardResponseModel) {
        // The owner must be an IssueCardCallback, or the cast throws ClassCastException. Only the
        // card field of the response reaches the callback.
        val resource = Resource.success(result)
        (owner as IssueCardCallback).clientCallback.onIssueCardSuccess(resource.data!!.card)
    }
}
