package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils

internal class RemitQueryCoroutine(
    private val repository: RemitServiceImpl,
    private val bankCode: String,
    private val branchCode: String
) {

    /**
     * Returns the wrapped response unchanged; the caller handles success and error.
     */
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        DeletePayoutMethodRequest(repository.apiClient,bankCode,branchCode)()
    }

}
