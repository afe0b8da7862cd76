/*
 * Serves as the callback-free counterpart of CreateCardTask. run executes a CardRequestAction
 * built from the request, token and account and returns its AlResponse without switching
 * dispatchers or mapping errors.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.CardRequest
import com.gallator.android.payments.sdk.model.client.response.CardModel

internal class CardRequestTask(
    private val context: PaymentsServiceImpl,
    private val token: String,
    private val accountUuid: String,
    private val request: CardRequest
) {
    suspend fun run(): AlResponse<CardModel> {
        return Utils.safeCallAlResponse {
            CardRequestAction(
                request = request,
                repository = context.sessionStore,
                sessionToken = token,
                accountId = accountUuid
            ).execute()
        }
    }
}
