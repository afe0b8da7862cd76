/*
 * Fetches a bank account inside Utils.safeCallAlResponse on the caller's context, then switches to
 * Dispatchers.Main and hands the result to GetBankAccountResultHandler, which calls either
 * onSuccess or onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetBankAccountSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetBankAccountJob(
    private val component: PaymentsServiceImpl,
    private val authToken: String,
    private val accountId: String,
    private val bankAccountUuid: String,
    private val callback: GetBankAccountSdkCallback
) {
    suspend fun run() {
        val response = Utils.safeCallAlResponse {
            GetBankAccountFetcher(component.sessionStore, authToken, accountId, bankAccountUuid).fetch()
        }
        withContext(Dispatchers.Main) {
            GetBankAccountResultHandler(response, callback, component).handle()
        }
    }
}
