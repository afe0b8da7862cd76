/*
 * Runs the same transaction listing as listTransactionsCoroutine but returns the raw AlResponse
 * instead of calling a callback. The caller handles the thread switch and both the success and
 * error cases.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.model.TransactionDetailsModel

internal suspend fun fetchTransactionsCoroutine(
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
    types: List<TransactionStatusModel>?
): AlResponse<List<TransactionDetailsModel>> {
    val sessionStore = repository.sessionStore
    return Utils.safeCallAlResponse {
        FilteredTransactionsFetcher(
            sessionStore, startDate, endDate, status, type, customerId, accountId, minAmount, maxAmount, sortBy, sortOrder, statuses, types
        ).fetch()
    }
}
