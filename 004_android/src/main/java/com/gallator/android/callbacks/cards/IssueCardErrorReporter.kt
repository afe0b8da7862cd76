/*
 * Reports a failed card issuance by sending the owner's onError an error Resource typed for
 * IssuedCardResponseModel. It does this the same way IssueCardErrorHandler does.
 */
package com.gallator.android.callbacks.cards

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.network.NetworkError
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.cards.IssueCardCallback
import com.gallator.android.cards.sdk.model.IssuedCardResponseModel

/**
 *
 * Class responsible for reporting errors during card issuance.
 *
 * @param owner The [IssueCardMarker] instance associated with the [IssueCardErrorReporter].
 */
internal class IssueCardErrorReporter(
    private val owner: IssueCardMarker
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // An AlError passes through. Any other throwable becomes a NetworkError built from its
        // message. The owner must be an IssueCardCallback, or the cast below throws
        // ClassCastException.
        val errorResource = Resource.error<IssuedCardResponseModel>(
            null,
            if (throwable is AlError) throwable else NetworkError(throwable.message)
        )

        (owner as IssueCardCallback).onError(errorResource)
    }
}
