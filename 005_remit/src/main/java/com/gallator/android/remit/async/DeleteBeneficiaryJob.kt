package com.gallator.android.remit.async

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.DeleteBeneficiarySdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job that deletes a beneficiary using the provided identifier.
 *
 * @property service the [RemitServiceImpl] used to call the API
 * @property sessionToken the session token passed with the request
 * @property accountUuid the uuid of the account the beneficiary belongs to
 * @property beneficiaryId the identifier of the beneficiary to delete
 * @property callback the [DeleteBeneficiarySdkCallback] notified with the result
 */
internal class DeleteBeneficiaryJob(
    private val service: RemitServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val beneficiaryId: String,
    private val callback: DeleteBeneficiarySdkCallback
) {

    /**
     * Deletes in the current coroutine context, then moves to the main thread only to report the
     * result.
     */
    suspend fun execute() {
        val remitService = service.apiClient
        val response = Utils.safeCallAlResponse {
            DeleteBeneficiaryRequest(remitService, sessionToken, accountUuid, beneficiaryId)()
        }

        // The dispatcher runs on Dispatchers.Main, so onSuccess and onEvent are always invoked on
        // the Android main thread.
        withContext(Dispatchers.Main) {
            DeleteBeneficiaryResultDispatcher(response, callback, service).dispatch()
        }
    }
}
