/*
 * Fetches one page of a wallet's transactions, filtered by merchant, terminal and date range, and
 * sorted by the given field and order. The result comes back as an AlResponse. The type and status
 * filters are sent as comma-separated enum names. On success, the JSON body is decoded as
 * ListTransactionsResponse and its transactions list becomes the success value. On network
 * failure, the exception is mapped into AlResponse.Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.TransactionStatusModel
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.core.ListTransactionsResponse
import com.gallator.android.alcore.model.TransactionDetailsModel

class FilteredTransactionsFetcher(
    private val repository: PaymentsApiHolder,
    private val customerId: String,
    private val walletId: String?,
    private val merchantId: String?,
    private val terminalId: String?,
    private val fromDate: String?,
    private val toDate: String?,
    private val page: Int?,
    private val pageSize: Int?,
    private val sortBy: String?,
    private val sortOrder: String?,
    private val types: List<TransactionTypeModel>?,
    private val statuses: List<TransactionStatusModel>?
) {
    suspend fun fetch(): AlResponse<List<TransactionDetailsModel>> {
        // The strings, including the dates and sort settings, are passed to the API unchanged.
        // Null page, pageSize and filter lists stay null, and two statuses named A and B become
        // "A,B".
        val response = repository.api.listTransactions(
            customerId,
            walletId,
            merchantId,
            terminalId,
            fromDate,
            toDate,
            page,
            pageSize,
            sortBy,
            sortOrder,
            types?.joinToString(",") { it.name },
            statuses?.joinToString(",") { it.name }
        )
        return when (response) {
            is Resource.Success -> {
                val json = response.data
                // A decoding exception is logged and becomes null. A null result or null
                // transactions then throws DataDecodeError from fetch instead of producing an
                // Error response.
                AlResponse.Success(
                    runCatching {
                        JsonConverter.JSON_BUILDER.decodeFromString<ListTransactionsResponse>(json)
                    }.getOrElse {
                        AlvLogger.e(it)
                        null
                    }?.transactions ?: throw DataDecodeError()
                )
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
