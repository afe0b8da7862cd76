/*
 * Fetches one cash pickup location by UUID and returns the AlResponse from
 * Utils.safeCallAlResponse unchanged, with no callback and no dispatcher switch.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class CashPickupFetchCoroutine(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val cashPickupLocationUuid: String
) {

    suspend operator fun invoke() = Utils.safeCallAlResponse {
        CashPickupLocationFetcher(repository.apiClient,sessionToken,cashPickupLocationUuid).fetch()
    }

}
