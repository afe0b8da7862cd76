/*
 * Delivers a create-bank-account response to its callback. On success it passes the data as a
 * BankAccountModel to onSuccess. On error, ErrorResponseMapper uses the manager's apiClient to
 * build a code and message, which go to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.CreateBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal class CreateBankAccountDispatch(
    private val response: AlResponse<BankAccountModel>,
    private val callback: CreateBankAccountSdkCallback,
    private val holder: PaymentsServiceImpl,
) {
    operator fun invoke() {
        val response = response
        val callback = callback
        when (response) {
            is AlResponse.Success -> {
                // A data payload of any other type throws ClassCastException here, and onEvent is
                // not called for it.
                val value = response.data as BankAccountModel
                callback.onSuccess(value)
            }
            is AlResponse.Error -> {
                val errorContext = holder.apiClient
                val (code, message) = ErrorResponseMapper.toErrorPair(response, errorContext)
                callback.onEvent(code, message)
            }
        }
    }
}
