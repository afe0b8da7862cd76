/*
 * Performs the same cash-loading location search as the callback-based job but returns the
 * AlResponse directly. Success and error handling are left to the caller, and the repository is
 * used only for its session store.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.CashLoadingLocationModel

internal class FetchCashLoadingLocationsJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val postalCode: String?,
    private val latitude: String?,
    private val longitude: String?,
    private val radius: Double?,
    private val address: String?,
    private val limit: Int?,
    private val storeNetworkId: String?
) {
    /**
     * This method switches no dispatcher itself, so the result resumes on the caller's context.
     */
    suspend operator fun invoke(): AlResponse<List<CashLoadingLocationModel>> {
        return Utils.safeCallAlResponse(call =
            CashLoadingLocationsCall(
                repository.sessionStore,
                sessionToken,
                postalCode,
                latitude,
                longitude,
                radius,
                address,
                limit,
                storeNetworkId
            )
        )
    }
}
