/*
 * Delivers an already computed load-funds AlResponse to a LoadFundsSdkCallback. The
 * TransactionModel goes to onSuccess, or an ErrorResponseMapper pair goes to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.LoadFundsSdkCallback
import com.gallator.android.payments.sdk.model.client.response.TransactionModel

/**
 * This function is not suspending and does not switch dispatchers, so the callback runs on the
 * calling thread.
 */
internal fun PaymentsServiceImpl.loadFundsCallback(
    response: AlResponse<TransactionModel>,
    callback: LoadFundsSdkCallback
) {
    when (response) {
        is AlResponse.Success -> callback.onSuccess(response.data)
        is AlResponse.Error -> with(ErrorResponseMapper.toErrorPair(response, apiClient)) {
            callback.onEvent(this.first, this.second)
        }
    }
}
