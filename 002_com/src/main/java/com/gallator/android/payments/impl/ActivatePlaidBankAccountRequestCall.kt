/*
 * Runs the same PaymentResourceCoroutine activation request as ActivatePlaidBankAccountCall but
 * has no callback. It returns the wrapped result as Any, so callers cast and inspect it
 * themselves.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class ActivatePlaidBankAccountRequestCall(
    private val client: PaymentsServiceImpl,
    private val plaidToken: String,
    private val accountId: String,
    private val userId: String
) {

    suspend fun execute(): Any {
        return Utils.safeCallAlResponse {
            PaymentResourceCoroutine(
                client.sessionStore,
                plaidToken,
                accountId,
                userId
            ).invoke()
        }
    }
}
