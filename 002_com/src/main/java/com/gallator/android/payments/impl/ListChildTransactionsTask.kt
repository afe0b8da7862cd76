/*
 * Fetches child transactions and reports them to a ListChildTransactionsSdkCallback. run builds a
 * TransactionsListFetcher from the paging values and the optional transactionIds and tags filters,
 * then runs it in Utils.safeCallAlResponse on the caller's dispatcher. It then switches to
 * Dispatchers.Main so that ListChildTransactionsResultHandler calls the callback there.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListChildTransactionsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TransactionStatusModel

internal class ListChildTransactionsTask(
    private val context: PaymentsServiceImpl,
    private val token: String,
    private val reference: String,
    private val limit: Int?,
    private val offset: Int?,
    private val types: List<TransactionTypeModel>?,
    private val statuses: List<TransactionStatusModel>?,
    private val callback: ListChildTransactionsSdkCallback
) {
    suspend fun run() {
        val response = Utils.safeCallAlResponse {
            TransactionsListFetcher(
                repository = context.sessionStore,
                sessionToken = token,
                transactionUuid = reference,
                limit = limit,
                offset = offset,
                types = types,
                statuses = statuses
            ).fetch()
        }

        // run suspends until the handler returns, so the callback has already fired by the time
        // run completes.
        withContext(Dispatchers.Main) {
            ListChildTransactionsResultHandler(
                response = response,
                callback = callback,
                context = context
            ).handle()
        }
    }
}
