package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

/**
 * Asynchronous wrapper that deletes a beneficiary using the provided identifier.
 *
 * @property service the [RemitServiceImpl] used to call the API
 * @property code code passed with the request
 * @property key key passed with the request
 * @property beneficiaryId the identifier of the beneficiary to delete
 */
internal class DeleteBeneficiaryCall(
    private val service: RemitServiceImpl,
    private val code: String,
    private val key: String,
    private val beneficiaryId: String
) {

    /**
     * Returns the AlResponse directly instead of notifying a callback, so the caller chooses the
     * thread and handles error mapping itself.
     */
    suspend fun execute(): AlResponse<Any> {
        val remitService = service.apiClient
        return Utils.safeCallAlResponse {
            DeleteBeneficiaryRequest(remitService, code, key, beneficiaryId)()
        }
    }
}
