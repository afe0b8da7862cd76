/*
 * Runs the same CardsListFetcher request as ListCardsCall, with the same arguments, but has no
 * callback. It returns the wrapped result, so error handling is left to the caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal class ListCardsRequestCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?
) {

    suspend fun execute(): AlResponse<List<CardDetailsModel>> {
        return Utils.safeCallAlResponse {
            CardsListFetcher(
                client.sessionStore,
                sessionToken,
                accountUuid,
                limit,
                offset
            ).invoke()
        }
    }
}
