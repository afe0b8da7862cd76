/*
 * Requests one transaction's details by id and merchant id. The AlResponse from safeCallAlResponse
 * is returned typed as Any, so callers must cast it.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

class TransactionDetailsRequest(
    private val repositories: PaymentsServiceImpl,
    private val transactionId: String,
    private val merchantId: String
) {
    suspend fun request(): Any {
        return Utils.safeCallAlResponse {
            repositories.sessionStore.repository.getTransaction(transactionId, merchantId)
        }
    }
}
