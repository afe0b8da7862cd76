/*
 * Creates a card and reports the result. run executes a CardRequestAction built from the request,
 * token and account inside Utils.safeCallAlResponse. It then moves to Dispatchers.Main so that
 * CreateCardResultHandler calls the CreateCardSdkCallback on the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.CreateCardSdkCallback
import com.gallator.android.payments.sdk.model.client.request.CardRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateCardTask(
    private val context: PaymentsServiceImpl,
    private val token: String,
    private val accountUuid: String,
    private val request: CardRequest,
    private val callback: CreateCardSdkCallback
) {
    suspend fun run() {
        val response = Utils.safeCallAlResponse {
            CardRequestAction(
                request = request,
                repository = context.sessionStore,
                sessionToken = token,
                accountId = accountUuid
            ).execute()
        }

        // The request itself runs on whatever dispatcher the caller uses, and only delivery to the
        // callback is forced onto main.
        withContext(Dispatchers.Main) {
            CreateCardResultHandler(
                response = response,
                callback = callback,
                context = context
            ).handle()
        }
    }
}
