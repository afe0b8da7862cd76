/*
 * Updates a card in two steps. First UpdateCardLambda runs through
 * Utils.safeCallAlResponse, then UpdateCardCallbackLambda hands the result to the client on the
 * main dispatcher.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.UpdateCardSdkCallback
import com.gallator.android.payments.sdk.model.client.request.UpdateCardRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCardJob(
    private val manager: PaymentsServiceImpl,
    private val sessionToken: String,
    private val cardId: String,
    private val request: UpdateCardRequest,
    private val callback: UpdateCardSdkCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = Utils.safeCallAlResponse {
            UpdateCardLambda(
                request, manager.sessionStore, sessionToken, cardId
            )()
        }
        // The switch to Dispatchers.Main happens only after the request finishes. The request
        // therefore runs in the caller's context and only the callback runs on main.
        withContext(Dispatchers.Main, UpdateCardCallbackLambda(response, callback, manager))
    }
}
