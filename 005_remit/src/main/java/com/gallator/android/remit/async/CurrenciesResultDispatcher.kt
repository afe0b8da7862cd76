/*
 * Turns a supported-currencies AlResponse into one callback call: success data goes to onSuccess,
 * and error metadata becomes an errorMapper pair for onEvent. DeliverSupportedCurrencies invokes
 * it inside withContext(Dispatchers.Main), so in that path the callback runs on the main thread.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.ListSupportedCurrenciesSdkCallback
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel

internal class CurrenciesResultDispatcher(
    private val response: AlResponse<*>,
    private val callback: ListSupportedCurrenciesSdkCallback,
    private val repository: RemitServiceImpl
) {

    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                // The data is cast from a star-projected response, so it must already be a
                // SupportedCurrenciesModel.
                callback.onSuccess(response.data as SupportedCurrenciesModel)
            }
            is AlResponse.Error -> {
                val metadata = response.metadata

                val errorResponse = repository.errorMapper.toErrorPair(metadata)

                callback.onEvent(
                    errorResponse.first,
                    errorResponse.second
                )

            }
        }
    }
}
