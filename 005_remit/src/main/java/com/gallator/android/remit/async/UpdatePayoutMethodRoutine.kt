/*
 * Performs a payout-method update by building an UpdatePayoutMethodLambda from the request, the
 * service's apiClient, the token and the UUID, and calling it at once. It returns whatever
 * Utils.safeCallAlResponse yields around that call.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodUpdateRequest

internal class UpdatePayoutMethodRoutine(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val payoutMethodUuid: String,
    private val request: PayoutMethodUpdateRequest
) {
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        UpdatePayoutMethodLambda(
            request,
            service.apiClient,
            sessionToken,
            payoutMethodUuid,
        )()
    }

}
