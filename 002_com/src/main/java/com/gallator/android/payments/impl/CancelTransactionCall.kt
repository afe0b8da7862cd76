/*
 * Cancels a customer's transaction. execute sends cancelTransactionRequest with the session
 * store, sessionToken and transactionUuid, then hands the response to CancelTransactionResultHandler.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.CancelTransactionSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelTransactionCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val transactionUuid: String,
    private val callback: CancelTransactionSdkCallback
) {

    /** Runs the request and hands the response to the callback on the main thread. */
    suspend fun execute() {
        val res = Utils.safeCallAlResponse {
            client.sessionStore.cancelTransactionRequest(sessionToken, transactionUuid)
        }
        // Handling inside Dispatchers.Main means the callback always runs on the main thread,
        // whichever dispatcher called execute.
        withContext(Dispatchers.Main) {
            CancelTransactionResultHandler(res, callback, client).handle()
        }
    }
}
