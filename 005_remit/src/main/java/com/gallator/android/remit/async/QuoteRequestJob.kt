/*
 * Creates a quote for a wallet by encoding the QuoteRequest to JSON, posting it through
 * remitApi.createQuote with the session token and wallet uuid, and converting the reply to an
 * AlResponse that carries either the quote details or the mapped error.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.QuoteRequest
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel
import com.gallator.android.remit.sdk.model.core.QuoteResponse

internal class QuoteRequestJob(
    private val request: QuoteRequest,
    private val remitService: RemitServices,
    private val sessionToken: String,
    private val walletUuid: String
) {
    suspend operator fun invoke(): AlResponse<QuoteDetailsModel> {
        val json = JsonConverter.JSON_BUILDER

        val quoteRequest = json.encodeToString(
            QuoteRequest.serializer(), request
        )

        // Resource.Success carries the raw body string that decode parses below, and
        // Resource.Error carries an exception.
        val response =
            remitService.remitApi.createQuote(sessionToken, walletUuid, quoteRequest)

       return when(response) {
           is Resource.Success -> {
               // Only the quote field of the decoded QuoteResponse is returned, and a body that
               // cannot be parsed makes invoke throw DataDecodeError.
               val quoteResponse = response.data.decode() ?: throw DataDecodeError()
               AlResponse.Success(quoteResponse.quote)
           }
           is Resource.Error ->{
               AlResponse.Error(response.exception.toMapper())
           }
       }
    }

    /**
     * Any Throwable from parsing is logged and turned into null.
     */
    private fun String.decode(): QuoteResponse? {
        return try {
            val json = JsonConverter.JSON_BUILDER
            json.decodeFromString(
                QuoteResponse.serializer(),
                this
            )
        } catch (throwable: Throwable) {
            AlvLogger.e(throwable)
            null
        }
    }
}
