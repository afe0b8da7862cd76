/*
 * Delivers a wallet statement result to a GetWalletStatementSdkCallback. A success goes to
 * onSuccess. An error is turned into a pair by ErrorResponseMapper, using the service's apiClient,
 * and the pair is sent to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetWalletStatementSdkCallback
import com.gallator.android.payments.sdk.model.client.response.WalletStatementDetailsModel

internal class DispatchWalletStatementLambda(
    private val response: AlResponse<*>,
    private val callback: GetWalletStatementSdkCallback,
    private val context: PaymentsServiceImpl
) {
    operator fun invoke() {
        when(response) {
            is AlResponse.Success<*> -> {
                // The payload must be a WalletStatementDetailsModel, or this cast throws.
                callback.onSuccess(response.data as WalletStatementDetailsModel)
            }
            is AlResponse.Error -> {
                val errorPair = ErrorResponseMapper.toErrorPair(response, context.apiClient)
                callback.onEvent(errorPair.first,errorPair.second)
            }
        }
    }
}
