/*
 * Fetches one cash pickup location by UUID and notifies an SDK callback. The fetch runs in the
 * caller's coroutine context, and the AlResponse is then checked on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.GetCashPickupLocationSdkCallback
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CashPickupFetchAndNotifyCoroutine(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val cashPickupLocationUuid: String,
    private val callback: GetCashPickupLocationSdkCallback
) {

    suspend operator fun invoke() {

        // Both steps run in one coroutine, so the callback fires only after the fetch has
        // returned.
        val remitResponse = Utils.safeCallAlResponse {
            CashPickupLocationFetcher(repository.apiClient,sessionToken,cashPickupLocationUuid).fetch()
        }

        withContext(Dispatchers.Main) {
            when(remitResponse){
                is AlResponse.Success<*> -> {
                    // Success data is cast straight to CashPickupLocationModel, so a null or
                    // differently typed payload throws here instead of reaching the callback.
                    callback.onSuccess(remitResponse.data as CashPickupLocationModel)
                }
                is AlResponse.Error -> {
                    val (error,metadata) = repository.errorMapper.toErrorPair(remitResponse.metadata)
                    // onEvent receives the mapped event name and metadata map rather than the raw
                    // response.
                    callback.onEvent(error, metadata)
                }
            }
        }
    }

}
