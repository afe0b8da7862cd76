/*
 * Wraps the client callback for card issuance and turns a failed result into a client event. The
 * error text goes through CardsSdk.errorEventMapper, and the resulting name and map are sent to
 * onEvent; errorData must be non-null, or the !! throws.
 */
package com.gallator.android.cards

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.callbacks.cards.IssueCardMarker
import com.gallator.android.cards.sdk.callback.CardsIssuanceSdkCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

internal class IssueCardCallback(val clientCallback: CardsIssuanceSdkCallback) :
    IssueCardMarker {

    fun onError(errorResource: Resource<IssuedCardResponseModel?>) {
        CardsSdk.errorEventMapper.toErrorEvent(rawDescription = errorResource.errorData!!.toString()).run {
            val eventName = first
            val map = second

            clientCallback.onEvent(eventName, map)
        }
    }
}
