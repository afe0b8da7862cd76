package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

/**
 * Runs the same fetch as DeliverSupportedCurrencies but returns the AlResponse instead of calling
 * back.
 */
internal class SafeRemitCall(
    private val repository: RemitServiceImpl,
    private val currencyCode: String
) {
    suspend operator fun invoke(): AlResponse<*> {
        return Utils.safeCallAlResponse {
            FetchSupportedCurrencies(repository.apiClient, currencyCode)()
        }
    }
}
