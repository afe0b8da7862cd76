/*
 * Lists an account's cards for a session token, with optional limit and offset. execute runs the
 * CardsListFetcher request on the caller's dispatcher and then hands the response to
 * ListCardsResultHandler.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListCardsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListCardsCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?,
    private val callback: ListCardsSdkCallback
) {

    /** Runs the request and hands the response to the callback on the main thread. */
    suspend fun execute() {
        val res = Utils.safeCallAlResponse {
            CardsListFetcher(client.sessionStore, sessionToken, accountUuid, limit, offset).invoke()
        }
        // Handling inside Dispatchers.Main means onSuccess or onEvent always runs on the main
        // thread, after the request has finished.
        withContext(Dispatchers.Main) {
            ListCardsResultHandler(res, callback, client).handle()
        }
    }
}
