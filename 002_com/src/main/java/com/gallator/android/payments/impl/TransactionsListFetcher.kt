/*
 * Fetches one page of a transaction's child transactions and turns the raw response into an AlResponse.
 * The type and status filters become comma-separated name lists for the API call. A successful
 * body is decoded as ListTransactionsResponse, and its transactions list is the success value. A
 * network failure is mapped into AlResponse.Error.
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

class TransactionsListFetcher(
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val transactionUuid: String,
    private val limit: Int?,
    private val offset: Int?,
    private val types: List<TransactionTypeModel>?,
    private val statuses: List<TransactionStatusModel>?
) {
    suspend fun fetch(): AlResponse<List<TransactionDetailsModel>> {
        // Null limit, offset and filter lists are passed on as null. For example, two types named
        // A and B are sent as "A,B".
        val response = repository.api.listChildTransactions(
            sessionToken,
            transactionUuid,
            limit,
            offset,
            types?.joinToString(",") { it.name },
            statuses?.joinToString(",") { it.name }
        )
        return when (response) {
            is Resource.Success -> {
                val json = response.data
                // A decode exception is logged and treated as null. A null result or a null
                // transactions field throws DataDecodeError out of fetch, rather than returning an
                // Error.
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
