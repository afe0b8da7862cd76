/*
 * Withdraws funds from a wallet. The WithdrawFundsRequest is encoded to JSON and sent
 * with sessionToken and walletUuid, and the reply becomes AlResponse<TransactionModel>. Unlike the update
 * calls, the success body is decoded straight into TransactionModel, with no wrapper object.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.WithdrawFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

class WithdrawFundsLambda(
    private val request: WithdrawFundsRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val walletUuid: String
) {
    suspend operator fun invoke(): AlResponse<TransactionModel> {

        val dataString = JsonConverter.JSON_BUILDER.encodeToString(
            WithdrawFundsRequest.serializer(),
            request
        )
        return when (val response = repository.api.withdrawFromWallet(
            sessionToken,
            walletUuid,
            dataString
        )) {
            is Resource.Error -> {
                // A transport failure is returned as an error value, converted by toMapper.
                AlResponse.Error(response.exception.toMapper())
            }
            is Resource.Success -> {
                // A body that fails to parse is logged and becomes null, which ends in a thrown
                // DataDecodeError instead of an error response.
                val data = kotlin.runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        TransactionModel.serializer(),
                        response.data
                    )
                }.getOrElse {
                    AlvLogger.e(it)
                    null
                } ?: throw DataDecodeError()

                AlResponse.Success(data)
            }
        }
    }
}
