/*
 * Submits a bank token request and returns the AlResponse from Utils.safeCallAlResponse instead of
 * notifying a callback. It runs the same BankTokenAction as the callback-based bank account job.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.BankTokenRequest
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal class SubmitBankTokenJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val request: BankTokenRequest
) {
    suspend operator fun invoke(): AlResponse<BankAccountModel> {
        return Utils.safeCallAlResponse {
            BankTokenAction(request, repository.sessionStore, sessionToken, accountUuid).execute()
        }
    }
}
