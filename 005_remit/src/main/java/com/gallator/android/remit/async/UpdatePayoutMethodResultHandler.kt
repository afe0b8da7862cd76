/*
 * Turns a finished payout-method update response into exactly one callback call: Success data,
 * cast to PayoutMethodModel, goes to onSuccess, while an Error's metadata is mapped by the
 * client's errorMapper into a message and details pair passed to onEvent.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.UpdatePayoutMethodSdkCallback
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel

internal fun updatePayoutMethodResultHandler(
    response: AlResponse<*>,
    callback: UpdatePayoutMethodSdkCallback,
    client: RemitServiceImpl
) {
    when (response) {
        is AlResponse.Success -> {
            val payoutMethodModel = response.data as PayoutMethodModel
            callback.onSuccess(payoutMethodModel)
        }

        is AlResponse.Error -> {
            val metadata = response.metadata
            val (errorMessage, errorDetails) = client.errorMapper.toErrorPair(metadata)
            callback.onEvent(errorMessage, errorDetails)
        }
    }
}
