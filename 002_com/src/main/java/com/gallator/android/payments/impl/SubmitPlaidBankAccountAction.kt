/*
 * Sends a Plaid bank account request through PlaidBankAccountAction with the service's session
 * store and returns the AlResponse to the caller, with no callback or thread switch.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.PlaidBankAccountRequest

internal class SubmitPlaidBankAccountAction(
    private val service: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountId: String,
    private val request: PlaidBankAccountRequest,
) {
    suspend fun run() = Utils.safeCallAlResponse { PlaidBankAccountAction(request, service.sessionStore, sessionToken, accountId).execute() }
}
