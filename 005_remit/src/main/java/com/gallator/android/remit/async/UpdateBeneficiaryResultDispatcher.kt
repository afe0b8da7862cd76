/*
 * Turns an update-beneficiary AlResponse into one callback call. A success hands its payload to
 * onSuccess. An error's metadata goes through the repository's errorMapper, and the two parts of
 * the resulting pair are passed to onEvent in order.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.remit.sdk.callback.UpdateBeneficiarySdkCallback
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel

internal class UpdateBeneficiaryResultDispatcher(
    private val response: AlResponse<*>,
    private val callback: UpdateBeneficiarySdkCallback,
    private val repository: RemitServiceImpl
) {

    operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                // Because the response is AlResponse<*>, this cast depends on the caller supplying
                // a BeneficiaryDetailsModel as the data.
                callback.onSuccess(response.data as BeneficiaryDetailsModel)
            }
            is AlResponse.Error -> {
                val metadata = response.metadata

                val errorResponse = repository.errorMapper.toErrorPair(metadata)

                callback.onEvent(
                    errorResponse.first,
                    errorResponse.second
                )

            }
        }
    }
}
