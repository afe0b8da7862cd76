package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DeleteAddressSdkCallback
import com.gallator.android.alcore.response.AlResponse

/**
 * Delivers the result of an address deletion to the callback.
 */
internal class DeleteAddressResultCoroutine(
    private val response:     AlResponse<*>,
    private val callback:     DeleteAddressSdkCallback,
    private val context:      AccountsServiceImpl,
) {
    suspend fun run() {
        when (response) {
            is AlResponse.Success<*> -> {
                callback.onSuccess()
            }
            is AlResponse.Error      -> {
                // Errors are reported under the fixed event name "error". Null metadata is
                // replaced by an empty map (by the mapper), so the callback never receives null.
                callback.onEvent(
                    "error",
                    context.mapper.buildErrorPair(response.metadata).second,
                )
            }
        }
    }
}
