/*
 * Creates a bank account from a bank token request and reports the result through a callback.
 * BankTokenAction runs through Utils.safeCallAlResponse with the session store, session token and
 * account id, and the resulting AlResponse goes to CreateBankAccountDispatch.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.CreateBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.request.BankTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateBankAccountJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val request: BankTokenRequest,
    private val callback: CreateBankAccountSdkCallback
) {
    suspend operator fun invoke() {
        val response = Utils.safeCallAlResponse {
            BankTokenAction(request, repository.sessionStore, sessionToken, accountUuid).execute()
        }
        // The callback is always notified on the main thread.
        withContext(Dispatchers.Main) {
            // Because withContext waits for this block, the callback has already fired when invoke
            // resumes.
            CreateBankAccountDispatch(response, callback, repository)()
        }
    }
}
