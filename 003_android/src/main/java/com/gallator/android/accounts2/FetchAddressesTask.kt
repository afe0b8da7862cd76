/*
 * Fetches addresses for userId and dossierId through the data source using
 * Utils.safeCallAlResponse. It then reports the Success or Error result to the callback.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.ListAddressesSdkCallback
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchAddressesTask(
    private val repository: AccountContext,
    private val userId: String?,
    private val dossierId: String?,
    private val callback: ListAddressesSdkCallback,
) {
    suspend fun execute() {
        val response = Utils.safeCallAlResponse {
            fetchAddressesLambda(repository.dataSource, userId, dossierId).invoke()
        }
        // Callbacks always run on Dispatchers.Main, whatever dispatcher execute was called on.
        withContext(Dispatchers.Main) {
            when (response) {
                is AlResponse.Success -> callback.onSuccess(response.data)
                is AlResponse.Error -> {
                    val metadata = response.metadata
                    // A null metadata is replaced by an empty map, so onEvent receives "error" and
                    // never gets a null payload.
                    val errorPair = "error" to (metadata ?: emptyMap())
                    callback.onEvent(errorPair.first, errorPair.second)
                }
            }
        }
    }
}
