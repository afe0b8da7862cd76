/*
 * Fetches the transaction limits for an account and wallet, optionally narrowed by wallet type and
 * transaction type, and returns them as a list. The server body is a JSON object keyed by
 * transaction type, and each value decodes to a TransactionLimitsModel. Each model is tagged with
 * its key before it goes into the list. Network errors are returned as AlResponse.Error, while
 * decode failures are thrown.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.TransactionLimitsModel
import com.gallator.android.payments.sdk.model.common.WalletTypeModel
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class GetTransactionLimitsLambda(
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String?,
    private val walletType: WalletTypeModel?,
    private val transactionType: TransactionTypeModel?,
) : suspend () -> AlResponse<List<TransactionLimitsModel>> {

    override suspend fun invoke(): AlResponse<List<TransactionLimitsModel>> {
        // A null filter is passed as null, and a set filter is passed as its enum constant name.
        val response = repository.api.getTransactionLimits(
            sessionToken, accountUuid, walletUuid,
            walletType?.name, transactionType?.name
        )
        when (response) {
            is Resource.Success -> {
                val result = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        MapSerializer(String.serializer(), TransactionLimitsModel.serializer()),
                        response.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                result?.let { limits ->
                    val limitsList = mutableListOf<TransactionLimitsModel>()
                    // The key is copied into each model because the map shape keeps the type only
                    // as the key. For a body {"A": {...}, "B": {...}}, the list holds two models
                    // whose transactionTypeString is A and B, in the map's iteration order.
                    limits.forEach {
                        val limit = it.value
                        limit.transactionTypeString = it.key
                        limitsList.add(limit)
                    }
                    return AlResponse.Success(limitsList)
                } ?: run {
                    // An undecodable body is thrown as DataDecodeError instead of being returned
                    // as an error.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> {
                return AlResponse.Error(response.exception.toMapper())
            }
        }
    }
}
