/*
 * Posts a card request to the payments API and returns the resulting card as an AlResponse. The
 * request is encoded with JsonConverter.JSON_BUILDER and sent under the session token and account id.
 * Unlike the bank-account actions, which unwrap a GetBankAccountResponse, a successful body is
 * decoded directly as CardModel.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.CardRequest
import com.gallator.android.payments.sdk.model.client.response.CardModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class CardRequestAction(
    private val request: CardRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountId: String
) {
    suspend fun execute(): AlResponse<CardModel> {

        val cardResponse = repository.api.createCard(
            sessionToken,
            accountId,
            JsonConverter.JSON_BUILDER.encodeToString(request)
        )

        return when (cardResponse) {
            is Resource.Success -> {
                // Any decoding failure is logged and yields null. That null then becomes a thrown
                // DataDecodeError rather than an AlResponse.Error, so execute can end in an
                // exception.
                val card = try {
                    JsonConverter.JSON_BUILDER.decodeFromString<CardModel>(cardResponse.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                if (card != null) AlResponse.Success(card) else throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(cardResponse.exception.toMapper())
        }
    }
}
