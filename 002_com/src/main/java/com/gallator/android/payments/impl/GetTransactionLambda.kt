/*
 * Fetches one wallet transaction through the payments API and returns its details as an
 * AlResponse. A success body is decoded from JSON and its walletTransaction is returned. A network
 * error is returned as an AlResponse.Error rather than thrown.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.core.GetTransactionResponse

internal class GetTransactionLambda(
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val transactionId: String,
) : suspend () -> AlResponse<TransactionDetailsModel> {
    override suspend fun invoke(): AlResponse<TransactionDetailsModel> {
        when (val response = repository.api.getTransaction(sessionToken, transactionId)) {
            is Resource.Success -> {
                // Catching Throwable turns any decode failure into null after logging it, so the
                // null branch below handles every such failure the same way.
                val result = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        GetTransactionResponse.serializer(),
                        response.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                result?.let {
                    return AlResponse.Success(it.walletTransaction)
                } ?: run {
                    // A body that cannot be decoded leaves invoke as a thrown DataDecodeError, not
                    // as a returned AlResponse.Error.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> {
                return AlResponse.Error(response.exception.toMapper())
            }
        }

    }

}
