/*
 * Runs the bank fetch through Utils.safeCallAlResponse in the caller's coroutine context, then
 * reports the result to a ListSupportedBanksSdkCallback. A success goes to onSuccess with the bank
 * list. An error goes to onEvent with the pair that errorMapper.toErrorPair builds from the error
 * metadata.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.ListSupportedBanksSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun RemitServiceImpl.loadSupportedBanks(
    sessionToken: String,
    country: CountryModel,
    callback: ListSupportedBanksSdkCallback
) {
    val service = apiClient
    val resource = Utils.safeCallAlResponse {
        service.fetchSupportedBanks(sessionToken, country)
    }

    // The callback is always invoked on the main thread
    withContext(Dispatchers.Main) {
        when (resource) {
            is AlResponse.Success -> {
                @Suppress("UNCHECKED_CAST")
                val successData = resource.data as List<Nothing>
                callback.onSuccess(successData)
            }
            is AlResponse.Error -> {
                val failureCallback = errorMapper.toErrorPair(resource.metadata)
                callback.onEvent(failureCallback.first, failureCallback.second)
            }
        }
    }
}
