/*
 * Submits a Plaid bank account request through PlaidBankAccountAction, using the service's session
 * store and wrapped by Utils.safeCallAlResponse. The resulting AlResponse, the callback and the
 * service then go to CreatePlaidBankAccountResultHandler on the main dispatcher.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.CreatePlaidBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.request.PlaidBankAccountRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal class CreatePlaidBankAccountAction(
    private val service: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountId: String,
    private val request: PlaidBankAccountRequest,
    private val callback: CreatePlaidBankAccountSdkCallback
) {
    suspend fun run() {
        val dataStore = service.sessionStore

        val response: AlResponse<BankAccountModel> = Utils.safeCallAlResponse { PlaidBankAccountAction(request, dataStore, sessionToken, accountId).execute() }
        // The result handler runs on Main only after the request has completed on the caller's
        // context.
        withContext(Dispatchers.Main) {
            CreatePlaidBankAccountResultHandler(response, callback, service).handle()
        }
    }
}
