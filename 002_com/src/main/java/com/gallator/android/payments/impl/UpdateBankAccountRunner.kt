/*
 * Makes the same UpdateBankAccountLambda call as UpdateBankAccountLauncher, wrapped in
 * Utils.safeCallAlResponse. It returns the AlResponse to the suspending caller instead of invoking
 * a callback on the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.UpdateBankAccountRequest

internal class UpdateBankAccountRunner constructor(
    private val holder: PaymentsServiceImpl,
    private val sessionToken: String,
    private val bankAccountId: String,
    private val request: UpdateBankAccountRequest,
) {
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        UpdateBankAccountLambda(
            request = request,
            repository = holder.sessionStore,
            sessionToken = sessionToken,
            bankAccountId = bankAccountId,
        )()
    }
}
