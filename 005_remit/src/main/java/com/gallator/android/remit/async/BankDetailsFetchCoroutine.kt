/*
 * Fetches one bank's details by UUID and returns the AlResponse to the caller, with no callback
 * and no thread switch.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class BankDetailsFetchCoroutine(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val bankUuid: String
) {

    suspend operator fun invoke() = Utils.safeCallAlResponse {
        BankDetailsCall(repository.apiClient,sessionToken,bankUuid)()
    }

}
