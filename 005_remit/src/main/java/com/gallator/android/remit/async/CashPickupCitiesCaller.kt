/*
 * Runs a CashPickupCitiesRequest for the country and the optional state and city inside
 * Utils.safeCallAlResponse, and returns the result to the suspending caller instead of using a
 * callback.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils

internal class CashPickupCitiesCaller(
    private val presenter: RemitServiceImpl,
    private val accessToken: String,
    private val country: CountryModel,
    private val state: String?,
    private val city: String?,
) {
    suspend fun fetch() = Utils.safeCallAlResponse {
        CashPickupCitiesRequest(
            presenter.apiClient,
            accessToken,
            country,
            state,
            city
        ).execute()
    }
}
