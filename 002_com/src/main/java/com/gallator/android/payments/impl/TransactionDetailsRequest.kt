/*
 * Requests one transaction's details with GetTransactionLambda and returns the AlResponse from
 * safeCallAlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.model.TransactionDetailsModel

internal class TransactionDetailsRequest(
    private val repositories: PaymentsServiceImpl,
    private val sessionToken: String,
    private val transactionUuid: String
) {
    suspend fun request(): AlResponse<TransactionDetailsModel> {
        return Utils.safeCallAlResponse {
            GetTransactionLambda(repositories.sessionStore, sessionToken, transactionUuid)()
        }
    }
}
