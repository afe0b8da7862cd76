/*
 * Fetches one page of an account's wallets and returns them as an AlResponse. The call passes the
 * session token, the account id and optional paging. A successful body is decoded as
 * ListWalletsResponse, and its wallets list is the success value. A failed request maps its
 * exception into AlResponse.Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.core.ListWalletsResponse
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

class WalletsListFetcher(
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?
) {
    suspend fun fetch(): AlResponse<List<WalletDetailsModel>> {
        // A null limit or offset is passed straight through to the API.
        val response = repository.api.listWallets(
            sessionToken,
            accountUuid,
            limit,
            offset
        )
        return when (response) {
            is Resource.Success -> {
                val json = response.data
                // If decoding throws, the exception is logged and becomes null. A null result or
                // null wallets field then throws DataDecodeError out of fetch.
                AlResponse.Success(
                    runCatching {
                        JsonConverter.JSON_BUILDER.decodeFromString<ListWalletsResponse>(json)
                    }.getOrElse {
                        AlvLogger.e(it)
                        null
                    }?.wallets ?: throw DataDecodeError()
                )
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
