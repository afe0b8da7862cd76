/*
 * Loads a page of payout methods for a beneficiary via controller.safeFetchPayoutMethods, wrapped
 * in Utils.safeCallAlResponse. It then switches to Dispatchers.Main to report success or an error
 * to ListPayoutMethodsSdkCallback.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListPayoutMethodsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListPayoutMethodsJob(
    private val controller: RemitServiceImpl,
    private val sessionToken: String,
    private val beneficiaryUuid: String,
    private val limit: Int?,
    private val offset: Int?,
    private val callback: ListPayoutMethodsSdkCallback,
) {
    suspend fun execute() {
        val response = Utils.safeCallAlResponse {
            // Null limit and offset are passed through as given.
            controller.safeFetchPayoutMethods(
                sessionToken,
                beneficiaryUuid,
                limit,
                offset,
            )
        }

        withContext(Dispatchers.Main) {
            when (response) {
                is AlResponse.Error -> {
                    // Errors reach the callback as the message and metadata pair built by
                    // controller.errorMapper from the AlResponse metadata, while success passes
                    // the data on unchanged.
                    val (errorMsg, errorMetadata) = controller.errorMapper.toErrorPair(response.metadata)
                    callback.onEvent(errorMsg, errorMetadata)
                }

                is AlResponse.Success -> callback.onSuccess(response.data)
            }
        }
    }
}
