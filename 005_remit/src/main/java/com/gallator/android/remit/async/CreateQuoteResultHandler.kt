/*
 * Routes a finished quote-creation response to the client callback: a success has its data cast to
 * QuoteDetailsModel and passed to onSuccess, while an error has its metadata turned by the
 * service's errorMapper into a pair whose two values go to onEvent.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.CreateQuoteSdkCallback
import com.gallator.android.remit.sdk.model.client.response.QuoteDetailsModel

internal class CreateQuoteResultHandler(
    private val response: AlResponse<*>,
    private val callback: CreateQuoteSdkCallback,
    private val service: RemitServiceImpl
) {
    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data as QuoteDetailsModel)
            is AlResponse.Error -> {
                val errorPairs = service.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(errorPairs.first, errorPairs.second)

            }

        }
    }
}
