package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListSupportedCurrenciesSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches supported currencies and hands the result to the callback.
 */
internal class DeliverSupportedCurrencies(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val callback: ListSupportedCurrenciesSdkCallback
) {
    suspend operator fun invoke() {
        // The fetch runs on the caller's dispatcher; only delivery switches to Main.
        val response = Utils.safeCallAlResponse {
            repository.apiClient.fetchSupportedCurrencies(sessionToken)
        }

        // Callbacks are delivered on the main thread
        withContext(Dispatchers.Main) {
            CurrenciesResultDispatcher(response, callback, repository)()
        }

    }
}
