/*
 * Delivers a finished AlResponse to a GetBankAccountSdkCallback. Success data is cast to
 * BankAccountModel for onSuccess. Errors are mapped by ErrorResponseMapper, using the service's
 * apiClient, into a state and event for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal class GetBankAccountResultHandler(
    private val response: AlResponse<*>,
    private val callback: GetBankAccountSdkCallback,
    private val component: PaymentsServiceImpl
) {
    /**
     * GetBankAccountJob invokes this on Dispatchers.Main.
     */
    fun handle() {
        when (response) {
            is AlResponse.Success<*> -> callback.onSuccess(response.data as BankAccountModel)
            is AlResponse.Error -> {
                val (state, event) = ErrorResponseMapper.toErrorPair(
                    response,
                    component.apiClient
                )
                callback.onEvent(state, event)
            }
        }
    }
}
