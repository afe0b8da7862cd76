package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class BankDetailsFetchCoroutine(
    private val repository: RemitServiceImpl,
    private val bankCode: String,
    private val branchCode: String
) {

    /**
     * Returns the response for the caller to inspect; no callback is invoked.
     */
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        BankDetailsCall(repository.apiClient,bankCode,branchCode)()
    }

}
