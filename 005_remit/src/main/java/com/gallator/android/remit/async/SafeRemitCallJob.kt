/*
 * Runs a payout-method fetch inside Utils.safeCallAlResponse and returns that result directly,
 * without the main-thread callback delivery that PayoutMethodFetchJob adds.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class SafeRemitCallJob(
    private val remitService: RemitServiceImpl,
    private val accessToken: String,
    private val payoutMethodUuid: String,
) {

    suspend operator fun invoke() = Utils.safeCallAlResponse {
        PayoutMethodFetcher(
            remitService.apiClient, accessToken, payoutMethodUuid
        ).fetch()
    }


}
