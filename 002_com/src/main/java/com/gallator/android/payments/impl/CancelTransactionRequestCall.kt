/*
 * Runs the cancelTransactionRequest against the manager's session store, wrapped in
 * Utils.safeCallAlResponse; the store is read again on each invoke.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.alcore.response.AlResponse

internal class CancelTransactionRequestCall(private val holder: PaymentsServiceImpl, private val sessionToken: String, private val transactionUuid: String) {
    suspend operator fun invoke(): AlResponse<Any> {
        val sessionStore = holder.sessionStore
        return Utils.safeCallAlResponse { sessionStore.cancelTransactionRequest(sessionToken, transactionUuid) }
    }
}
