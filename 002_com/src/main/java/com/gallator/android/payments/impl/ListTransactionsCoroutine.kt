/*
 * Fetches a filtered, sorted list of transactions through the service's session store and passes
 * the outcome to the shared response handler on the main thread. Every filter is nullable and is
 * passed through unchanged. Utils.safeCallAlResponse wraps the call so the result arrives as an
 * AlResponse, and switching to Dispatchers.Main first lets the callback work with the UI.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListTransactionsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TransactionStatusModel

internal suspend fun listTransactionsCoroutine(
    repository: PaymentsServiceImpl,
    startDate: String,
    endDate: String?,
    status: String?,
    type: String?,
    customerId: String?,
    accountId: String?,
    minAmount: Int?,
    maxAmount: Int?,
    sortBy: String?,
    sortOrder: String?,
    statuses: List<TransactionTypeModel>?,
    types: List<TransactionStatusModel>?,
    callback: ListTransactionsSdkCallback
) {
    val sessionStore = repository.sessionStore
    val alResponse = Utils.safeCallAlResponse {
        FilteredTransactionsFetcher(
            sessionStore, startDate, endDate, status, type, customerId, accountId, minAmount, maxAmount, sortBy, sortOrder, statuses, types
        ).fetch()
    }
    withContext(Dispatchers.Main) {
        ListTransactionsResponseHandler(alResponse, callback, repository).run()
    }
}
