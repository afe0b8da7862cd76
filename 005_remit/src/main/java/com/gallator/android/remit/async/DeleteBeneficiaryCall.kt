package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils

/**
 * Asynchronous wrapper that deletes a beneficiary using the provided identifier.
 *
 * @property service the [RemitServiceImpl] used to call the API
 * @property sessionToken the session token passed with the request
 * @property accountUuid the uuid of the account the beneficiary belongs to
 * @property beneficiaryId the identifier of the beneficiary to delete
 */
internal class DeleteBeneficiaryCall(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val beneficiaryId: String
) {

    /**
     * Returns the AlResponse directly instead of notifying a callback, so the caller chooses the
     * thread and handles error mapping itself.
     */
    suspend fun execute(): AlResponse<Any> {
        val remitService = service.apiClient
        return Utils.safeCallAlResponse {
            DeleteBeneficiaryRequest(remitService, sessionToken, accountUuid, beneficiaryId)()
        }
    }
}
