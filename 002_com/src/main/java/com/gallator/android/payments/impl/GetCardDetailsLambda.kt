/*
 * Reads one card of an account and returns it as an AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import com.gallator.android.payments.sdk.model.core.GetCardResponse

/**
 * As a suspend () -> AlResponse<CardDetailsModel>, an instance can be handed over as a suspending
 * block, and each invoke reads the card again.
 */
internal class GetCardDetailsLambda(
    private val repository: PaymentsApiHolder,
    private val token: String,
    private val accountUuid: String,
    private val cardUuid: String,
) : suspend () -> AlResponse<CardDetailsModel> {
    override suspend fun invoke(): AlResponse<CardDetailsModel> {
        // token, accountUuid and cardUuid are all Strings passed by position, so their order must
        // match getCard.
        return when (val resource = repository.api.getCard(token, accountUuid, cardUuid)) {
            is Resource.Success -> {
                // A body that fails to decode is logged and ends as a thrown DataDecodeError, not
                // an AlResponse.Error; only an API failure maps through toMapper.
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(GetCardResponse.serializer(), resource.data)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                // The card inside GetCardResponse is unwrapped and returned on its own.
                AlResponse.Success(response.card)
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
