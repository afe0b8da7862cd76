/*
 * Updates a card by building an UpdateCardLambda from the request, session store, session token and
 * card id, and returning the result of Utils.safeCallAlResponse for it, typed as AlResponse<CardDetailsModel>.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.UpdateCardRequest
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

internal suspend fun PaymentsServiceImpl.updateCardCoroutine(
    sessionToken: String,
    cardId: String,
    request: UpdateCardRequest,
): AlResponse<CardDetailsModel> {
    return Utils.safeCallAlResponse {
        UpdateCardLambda(
            request,
            sessionStore,
            sessionToken,
            cardId,
        )()
    }
}
