/*
 * Activates a Plaid-linked bank account. execute sends an activatePlaidBankAccountRequest built
 * from the client's session store, then passes the result to
 * ActivatePlaidBankAccountResultHandler, which reports the outcome to the SDK callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ActivatePlaidBankAccountSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivatePlaidBankAccountCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val plaidAccountUuid: String,
    private val callback: ActivatePlaidBankAccountSdkCallback
) {

    /** Runs the request and hands the response to the callback on the main thread. */
    suspend fun execute() {
        val res = Utils.safeCallAlResponse {
            client.sessionStore.activatePlaidBankAccountRequest(sessionToken, accountUuid, plaidAccountUuid)
        }
        // Handling inside Dispatchers.Main means the callback always runs on the main thread,
        // whichever dispatcher called execute.
        withContext(Dispatchers.Main) {
            ActivatePlaidBankAccountResultHandler(res, callback, client).invoke(this)
        }
    }
}
