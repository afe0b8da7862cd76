/*
 * Updates one card of an owner and returns its details. The UpdateCardRequest is encoded to JSON
 * and sent with sessionToken and cardId, and the reply is mapped into an AlResponse. A transport error
 * comes back as AlResponse.Error through toMapper. On success the body is parsed as
 * GetCardResponse, and its card field is returned.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.UpdateCardRequest
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import com.gallator.android.payments.sdk.model.core.GetCardResponse

class UpdateCardLambda(
    private val request: UpdateCardRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val cardId: String
) {
    suspend operator fun invoke(): AlResponse<CardDetailsModel> {

        val dataString = JsonConverter.JSON_BUILDER.encodeToString(
            UpdateCardRequest.serializer(),
            request
        )
        return when (val response = repository.api.updateCard(
            sessionToken, cardId, dataString
        )) {
            is Resource.Error -> {
                AlResponse.Error(response.exception.toMapper())
            }
            is Resource.Success -> {
                // runCatching turns any parse exception into a log entry and null, and the elvis
                // then throws DataDecodeError. A malformed success body therefore reaches the
                // caller as an exception, not as an error response.
                val data = kotlin.runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        GetCardResponse.serializer(),
                        response.data
                    )
                }.getOrElse {
                    AlvLogger.e(it)
                    null
                } ?: throw DataDecodeError()

                AlResponse.Success(data.card)
            }
        }
    }

}
