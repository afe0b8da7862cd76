/*
 * Runs the same activatePlaidBankAccountRequest as ActivatePlaidBankAccountCall but
 * has no callback. It returns the wrapped result, and callers inspect it themselves.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.alcore.response.AlResponse

internal class ActivatePlaidBankAccountRequestCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val plaidAccountUuid: String
) {

    suspend fun execute(): AlResponse<Any> {
        return Utils.safeCallAlResponse {
            client.sessionStore.activatePlaidBankAccountRequest(
                sessionToken,
                accountUuid,
                plaidAccountUuid
            )
        }
    }
}
