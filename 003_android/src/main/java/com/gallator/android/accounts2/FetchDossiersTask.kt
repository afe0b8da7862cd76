/*
 * Fetches dossiers for userId and alToken through the data source using Utils.safeCallAlResponse.
 * It then reports the result to the callback on the main thread.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.ListDossiersSdkCallback
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchDossiersTask(
    private val repository: AccountContext,
    private val userId: String?,
    private val alToken: String?,
    private val callback: ListDossiersSdkCallback,
) {
    suspend fun execute() {
        val response = Utils.safeCallAlResponse {
            fetchDossiersLambda(repository.dataSource, userId, alToken).invoke()
        }
        withContext(Dispatchers.Main) {
            when (response) {
                is AlResponse.Success -> callback.onSuccess(response.data)
                is AlResponse.Error -> {
                    val metadata = response.metadata
                    // The address task always uses "error" as the event name. Here both the event
                    // name and the payload come from the repository mapper, which receives the
                    // metadata even when it is null.
                    val errorPair = repository.mapper.buildErrorPair(metadata)
                    callback.onEvent(errorPair.first, errorPair.second)
                }
            }
        }
    }
}
