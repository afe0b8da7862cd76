/*
 * Delivers a wallet-details response to a GetWalletSdkCallback. Success data is cast to
 * WalletDetailsModel for onSuccess, and an error becomes a pair mapped with the holder's
 * apiClient, whose parts go to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetWalletSdkCallback
import com.gallator.android.payments.sdk.model.client.response.WalletDetailsModel

internal class WalletDetailsDispatch(
    private val response: AlResponse<*>,
    private val callback: GetWalletSdkCallback,
    private val holder: PaymentsServiceImpl,
) {
    fun dispatch() {
        when (response) {
            is AlResponse.Success<*> -> {
                // A success payload of any other type makes this cast throw.
                val payload = response.data as WalletDetailsModel
                callback.onSuccess(payload)
            }
            is AlResponse.Error -> {
                val mapped = ErrorResponseMapper.toErrorPair(response, holder.apiClient)
                callback.onEvent(mapped.first, mapped.second)
            }
        }
    }
}
