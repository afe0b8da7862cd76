/*
 * Runs the supported-currencies fetch through Utils.safeCallAlResponse and returns the AlResponse
 * to the suspending caller instead of handing it to a callback dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.response.SupportedCurrenciesModel

internal class SafeRemitCall(
    private val repository: RemitServiceImpl,
    private val sessionToken: String
) {
    suspend operator fun invoke(): AlResponse<SupportedCurrenciesModel> {
        return Utils.safeCallAlResponse {
            repository.apiClient.fetchSupportedCurrencies(sessionToken)
        }
    }
}
