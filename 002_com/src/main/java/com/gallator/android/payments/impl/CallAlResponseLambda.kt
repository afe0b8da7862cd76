/*
 * Runs the card-details request for one wallet, card and token through Utils.safeCallAlResponse
 * and returns its AlResponse, giving GetCardDetailsLambda the manager's session store.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.CoroutineScope
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel

internal class CallAlResponseLambda(
    private val manager: PaymentsServiceImpl,
    private val walletId: String,
    private val cardId: String,
    private val token: String
) : suspend (CoroutineScope) -> AlResponse<CardDetailsModel> {
    override suspend fun invoke(scope: CoroutineScope): AlResponse<CardDetailsModel> {
        return Utils.safeCallAlResponse(
            call = GetCardDetailsLambda(
                manager.sessionStore,
                walletId,
                cardId,
                token,
            )
        )
    }

}
