/*
 * Sends a load-funds request and turns the reply into an AlResponse. The request is serialized to
 * JSON with the shared JsonConverter builder and posted through the holder's api with the token and
 * wallet id. A successful body is decoded into a TransactionModel, while a network error comes
 * back as AlResponse.Error rather than being thrown.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.LoadFundsRequest
import com.gallator.android.payments.sdk.model.client.response.TransactionModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class LoadFundsCall(
    private val request: LoadFundsRequest,
    private val client: PaymentsApiHolder,
    private val sessionToken: String,
    private val walletUuid: String,
) {
    suspend fun execute(): AlResponse<TransactionModel> {
        val json = JsonConverter.JSON_BUILDER
        val payload = json.encodeToString(request)
        return when (val resource = client.api.loadWallet(sessionToken, walletUuid, payload)) {
            is Resource.Success -> {
                // Any decode failure is logged and reduced to null, so a malformed success body
                // ends as a thrown DataDecodeError rather than an Error response.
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
