/*
 * Loads cash pickup cities with the same request as CashPickupCitiesCaller, but sends the result
 * to a ListCashPickupCitiesSdkCallback instead of returning it. The request, wrapped in
 * Utils.safeCallAlResponse, runs on the caller's dispatcher, and only the callback step switches
 * to the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListCashPickupCitiesSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CashPickupCitiesLoader(
    private val presenter: RemitServiceImpl,
    private val accessToken: String,
    private val country: CountryModel,
    private val state: String?,
    private val city: String?,
    private val callback: ListCashPickupCitiesSdkCallback,
) {
    suspend fun load() {
        val result = Utils.safeCallAlResponse {
            CashPickupCitiesRequest(
                presenter.apiClient,
                accessToken,
                country,
                state,
                city
            ).execute()
        }
        // Callbacks are delivered on the main thread
        withContext(Dispatchers.Main) {
            when (result) {
                is AlResponse.Success -> callback.onSuccess(result.data)
                is AlResponse.Error -> {
                    // The presenter's errorMapper splits the error metadata into an event and its
                    // data, so the callback receives onEvent rather than an error object.
                    val (event, data) = presenter.errorMapper.toErrorPair(result.metadata)
                    callback.onEvent(event, data)
                }
            }
        }
    }
}
