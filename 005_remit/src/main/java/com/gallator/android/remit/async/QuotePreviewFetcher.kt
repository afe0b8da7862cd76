/*
 * Requests a quote preview by POSTing the JSON-encoded QuotePreviewRequest, then turns the reply
 * into an AlResponse. The other fetchers call methods on repository.remitApi; this one builds the
 * call itself through NetworkBuilder and takes only apiVersion from the remit API. The success
 * body is then decoded as QuotePreviewResponse, and its quotePreview is returned.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.QuotePreviewRequest
import com.gallator.android.remit.sdk.model.client.response.QuotePreviewDetailsModel
import com.gallator.android.remit.sdk.model.core.QuotePreviewResponse

internal class QuotePreviewFetcher(
    private val request: QuotePreviewRequest,
    private val repository: RemitServices,
    private val accessToken: String
) {
    suspend fun fetch(): AlResponse<QuotePreviewDetailsModel> {
        JsonConverter.JSON_BUILDER.serializersModule
        // Encoding happens before any network call and is not inside a try, so an encoding
        // exception propagates straight out of fetch.
        val payload = JsonConverter.JSON_BUILDER.encodeToString(
            QuotePreviewRequest.serializer(),
            request
        )
        // The HTTP method and the endpoint path are fixed here. Only the access token, the payload
        // and apiVersion vary between calls.
        val result = NetworkBuilder.request(
            accessToken,
            payload,
            "POST",
            "/global-payments/quote-preview",
            repository.remitApi.apiVersion
        )
        return when (result) {
            is Resource.Success -> {
                // A decode failure is logged and made null, so the elvis throws DataDecodeError. A
                // network error instead returns AlResponse.Error via toMapper().
                val response = try {
                    JsonConverter.JSON_BUILDER.serializersModule
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        QuotePreviewResponse.serializer(),
                        result.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                response?.let {
                    AlResponse.Success(it.quotePreview)
                } ?: throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(result.exception.toMapper())
        }
    }
}
