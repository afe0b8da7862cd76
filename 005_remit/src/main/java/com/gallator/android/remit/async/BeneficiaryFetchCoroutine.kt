/*
 * Fetches one beneficiary by account and beneficiary UUID and returns the AlResponse directly, so
 * the caller decides which thread handles it.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class BeneficiaryFetchCoroutine(
    private val repository: RemitServiceImpl,
    private val sessionToken:String,
    private val accountUuid:String,
    private val beneficiaryUuid: String
) {

    suspend operator fun invoke() = Utils.safeCallAlResponse {
        BeneficiaryFetcher(repository.apiClient,sessionToken,accountUuid,beneficiaryUuid).fetch()
    }

}
