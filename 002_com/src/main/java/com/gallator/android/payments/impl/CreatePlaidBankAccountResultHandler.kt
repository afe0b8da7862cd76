/*
 * Sends a Plaid bank-account creation response to its callback. A Success carries a
 * BankAccountModel to onSuccess, and an Error is mapped through ErrorResponseMapper with
 * context.apiClient into the pair given to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.CreatePlaidBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal class CreatePlaidBankAccountResultHandler(
    private val response: AlResponse<BankAccountModel>,
    private val callback: CreatePlaidBankAccountSdkCallback,
    private val context: PaymentsServiceImpl
) {
    fun handle() {
        when (response) {
            is AlResponse.Success -> {
                // The cast throws if data is not a BankAccountModel.
                callback.onSuccess(response.data as BankAccountModel)
            }
            is AlResponse.Error -> {
                val errorPair = ErrorResponseMapper.toErrorPair(response, context.apiClient)
                callback.onEvent(errorPair.first, errorPair.second)
            }
        }
    }
}
