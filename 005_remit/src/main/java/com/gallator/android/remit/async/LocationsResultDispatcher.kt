/*
 * Delivers an already computed list of cash pickup locations to a
 * ListCashPickupLocationsSdkCallback. On success the list goes to onSuccess. On error, the
 * presenter's errorMapper turns the metadata into an event pair for onEvent, and no thread switch
 * happens.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.ListCashPickupLocationsSdkCallback
import com.gallator.android.remit.sdk.model.common.CashPickupLocationModel

internal class LocationsResultDispatcher(
    private val response: AlResponse<List<CashPickupLocationModel>>,
    private val callback: ListCashPickupLocationsSdkCallback,
    private val presenter: RemitServiceImpl,
) {
    fun dispatch() {
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data)
            is AlResponse.Error -> {
                val (event, data) = presenter.errorMapper.toErrorPair(response.metadata)
                callback.onEvent(event, data)
            }
        }
    }
}
