/*
 * Sends an address to the repository inside Utils.safeCallAlResponse and reports the resulting
 * AlResponse to the callback. The repository call runs in the caller's coroutine context.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.CreateAddressSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AddressRequest
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitAddressRequest(
    accountsSdk: AccountsServiceImpl,
    restSessionHeaderQualifier: String?,
    sessionToken: String?,
    request: AddressRequest,
    callback: CreateAddressSdkCallback,
) {
    val repository = accountsSdk.repository
    val response = Utils.safeCallAlResponse {
        repository.addAddress(restSessionHeaderQualifier, sessionToken, request)
    }

    // Switching to Dispatchers.Main makes the callbacks run on the main thread whatever dispatcher
    // the caller used.
    withContext(Dispatchers.Main) {
        // An error is reported as an "error" event carrying the response metadata, or an empty map
        // when that metadata is null.
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data)
            is AlResponse.Error -> callback.onEvent("error", response.metadata ?: emptyMap())
        }
    }
}
