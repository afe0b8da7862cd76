/*
 * Runs the same transaction listing as listTransactionsCoroutine but returns the raw AlResponse
 * instead of calling a callback. The caller handles the thread switch and both the success and
 * error cases.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

suspend fun fetchTransactionsCoroutine(
    repository: PaymentsServiceImpl,
    startDate: String?,
    endDate: String?,
    status: String?,
    type: String?,
    customerId: String?,
    accountId: String?,
    minAmount: Int?,
    maxAmount: Int?,
    sortBy: String?,
    sortOrder: String?,
    statuses: List<String>?,
    types: List<String>?
): AlResponse<*> {
    val sessionStore = repository.sessionStore
    return Utils.safeCallAlResponse {
        sessionStore.listTransactions(
            startDate, endDate, status, type, customerId, accountId, minAmount, maxAmount, sortBy, sortOrder, statuses, types
        )
    }
}
