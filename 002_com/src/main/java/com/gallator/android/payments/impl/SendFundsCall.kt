/*
 * Posts a send-funds request and returns the outcome as an AlResponse. The request is encoded to
 * JSON with the shared builder and posted with the token and wallet id. A success body is parsed
 * into a TransactionModel, and a Resource.Error has its exception mapped and is returned as
 * AlResponse.Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.SendFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class SendFundsCall(
    private val request: SendFundsRequest,
    private val client: PaymentsApiHolder,
    private val sessionToken: String,
    private val walletUuid: String,
) {
    suspend fun execute(): AlResponse<TransactionModel> {
        val json = JsonConverter.JSON_BUILDER
        val payload = json.encodeToString(request)
        return when (val resource = client.api.sendFromWallet(sessionToken, walletUuid, payload)) {
            is Resource.Success -> {
                // A parse failure of any kind is logged and becomes null, which makes the elvis
                // below throw DataDecodeError instead of returning a response.
                val model = try {
                    json.decodeFromString<TransactionModel>(resource.data)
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
