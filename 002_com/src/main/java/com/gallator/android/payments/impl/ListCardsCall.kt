/*
 * Lists a customer's cards for a card token, with optional offset and limit. execute runs the
 * ListCardsCallback request on the caller's dispatcher and then hands the response to
 * ListCardsResultHandler.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListCardsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListCardsCall(
    private val client: PaymentsServiceImpl,
    private val customerId: String,
    private val cardToken: String,
    private val offset: Int?,
    private val limit: Int?,
    private val callback: ListCardsSdkCallback
) {

    /** Runs the request and hands the response to the callback on the main thread. */
    suspend fun execute() {
        val res = Utils.safeCallAlResponse {
            ListCardsCallback(client.sessionStore, customerId, cardToken, offset, limit).invoke()
        }
        // Handling inside Dispatchers.Main means onSuccess or onEvent always runs on the main
        // thread, after the request has finished.
        withContext(Dispatchers.Main) {
            ListCardsResultHandler(res, callback, client).handle()
        }
    }
}
