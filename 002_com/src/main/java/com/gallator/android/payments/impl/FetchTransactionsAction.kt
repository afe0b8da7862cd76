/*
 * Fetches transactions for the given session and account through TransactionsListFetcher with the
 * service's session store, passing the nullable paging values and filters through unchanged and
 * returning the AlResponse to the caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TransactionStatusModel

internal class FetchTransactionsAction(
    private val service: PaymentsServiceImpl,
    private val sessionId: String,
    private val accountId: String,
    private val limit: Int?,
    private val offset: Int?,
    private val statusFilters: List<TransactionStatusModel>?,
    private val typeFilters: List<TransactionTypeModel>?,
) {
    suspend fun run() = Utils.safeCallAlResponse {
        TransactionsListFetcher(service.sessionStore, sessionId, accountId, limit, offset, typeFilters, statusFilters).fetch()
    }
}
