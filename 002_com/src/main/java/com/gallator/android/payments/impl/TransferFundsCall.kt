/*
 * Posts a transfer-funds request and wraps the reply in an AlResponse. The request is encoded with
 * the shared JSON builder and sent with the token and wallet id. A success body is decoded into a
 * TransferFundModel, and an error resource is mapped and returned as AlResponse.Error, not thrown.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.TransferFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransferFundModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class TransferFundsCall(
    private val request: TransferFundsRequest,
    private val client: PaymentsApiHolder,
    private val sessionToken: String,
    private val walletUuid: String,
) {
    suspend fun execute(): AlResponse<TransferFundModel> {
        val json = JsonConverter.JSON_BUILDER
        val payload = json.encodeToString(request)
        return when (val resource = client.api.transferWallet(sessionToken, walletUuid, payload)) {
            is Resource.Success -> {
                // A decoding exception is logged and replaced by null, so a bad success body
                // surfaces as a thrown DataDecodeError instead of an Error response.
                val model = try {
                    json.decodeFromString<TransferFundModel>(resource.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                model?.let { AlResponse.Success(it) }
                    ?: throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
