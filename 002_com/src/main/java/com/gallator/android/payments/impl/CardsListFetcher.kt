/*
 * Lists the cards of an account, one page at a time, and returns them as an AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import com.gallator.android.payments.sdk.model.core.ListCardsResponse

/**
 * Holds the arguments of one card listing. Each invoke sends a new request, and a null limit or
 * offset is passed to listCards unchanged.
 */
internal class CardsListFetcher(
    private val repository: PaymentsApiHolder,
    private val token: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?,
) {
    suspend operator fun invoke(): AlResponse<List<CardDetailsModel>> {
        return when (val resource = repository.api.listCards(token, accountUuid, limit, offset)) {
            is Resource.Success -> {
                // Any Throwable from decoding is logged and turned into null, and the elvis then
                // throws DataDecodeError. A malformed body therefore reaches the caller as an
                // exception, not as an AlResponse.Error.
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(ListCardsResponse.serializer(), resource.data)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                // Only the cards list of the decoded response is returned; an API error instead
                // maps through toMapper into AlResponse.Error.
                AlResponse.Success(response.cards)
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
