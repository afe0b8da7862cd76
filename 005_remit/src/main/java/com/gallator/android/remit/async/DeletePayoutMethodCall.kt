/*
 * Deletes one payout method by UUID through DeletePayoutMethodRequest and returns the AlResponse
 * to the caller without notifying a callback.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class DeletePayoutMethodCall(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val payoutMethodUuid: String
) {

    suspend operator fun invoke() = Utils.safeCallAlResponse {
        DeletePayoutMethodRequest(service.apiClient,sessionToken,payoutMethodUuid)()
    }

}
