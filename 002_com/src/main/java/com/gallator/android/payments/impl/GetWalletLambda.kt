/*
 * Fetches a wallet's details for a given account and token and returns them as an AlResponse. A
 * success body is decoded into GetWalletResponse, and only its wallet is returned. A network error
 * becomes an AlResponse.Error through toMapper.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel
import com.gallator.android.payments.sdk.model.core.GetWalletResponse

internal class GetWalletLambda(
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String
) : suspend () -> AlResponse<WalletDetailsModel> {
    override suspend fun invoke(): AlResponse<WalletDetailsModel> {
        when (val response = repository.api.getWallet(sessionToken, accountUuid, walletUuid)) {
            is Resource.Success -> {
                // Catching Throwable turns every decode failure into null after logging it, so the
                // branch below treats all such failures alike.
                val result = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        GetWalletResponse.serializer(),
                        response.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                result?.let {
                    return AlResponse.Success(it.wallet)
                } ?: run {
                    // Unlike a network error, a bad body leaves invoke as a thrown DataDecodeError
                    // rather than as a returned error.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> {
                return AlResponse.Error(response.exception.toMapper())
            }
        }

    }

}
