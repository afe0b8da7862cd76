/*
 * Handles a failed card issuance. Unlike the other error handlers, it sends the whole error
 * Resource to the owner's onError instead of building an "error" event.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.IssueCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

/**
 *
 * Class responsible for handling errors during card issuance.
 *
 * @param owner The [IssueCardMarker] instance associated with the [IssueCardErrorHandler].
 */
internal class IssueCardErrorHandler(
    val owner: IssueCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError is wrapped as it is. Any other throwable becomes a NetworkError from its
        // message. The owner must be an IssueCardCallback, or the cast below throws
        // ClassCastException.
        val errorResource = Resource.error<IssuedCardResponseModel>(
            null,
            if (throwable is AlError) throwable else NetworkError(throwable.message)
        )

        (owner as IssueCardCallback).onError(errorResource)
    }
}
