/*
 * Runs an address update through UpdateAddressLambda and reports the outcome to an
 * UpdateAddressSdkCallback on the main thread. The repository and error mapper come from the
 * AccountsServiceImpl passed in as context. The lambda's result arrives as an AlResponse, and the
 * code then switches to Dispatchers.Main before it calls the callback.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.UpdateAddressSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddressUpdateCoroutine(
    private val context: AccountsServiceImpl,
    private val accountUuid: String,
    private val sessionToken: String,
    private val addressUuid: String,
    private val request: AddressUpdateRequest,
    private val callback: UpdateAddressSdkCallback
) {

    suspend operator fun invoke() {
        val result = Utils.safeCallAlResponse {
            UpdateAddressLambda(
                request = request,
                repository = context.repository,
                accountUuid = accountUuid,
                sessionToken = sessionToken,
                addressUuid = addressUuid
            ).invoke()
        }
        // The callback is always called on Dispatchers.Main, whichever dispatcher ran the update.
        withContext(Dispatchers.Main) {
            when (result) {
                is AlResponse.Success<*> -> {
                    // The cast assumes the success payload is an AddressDetailsModel; any other
                    // type would throw ClassCastException here on the main thread.
                    callback.onSuccess(result.data as AddressDetailsModel)
                }

                is AlResponse.Error -> {
                    // The event name is always the literal "error". Only the second element of the
                    // mapper's pair is used, as metadata.
                    val (event, metadata) = "error" to context.mapper.buildErrorPair(result.metadata).second
                    callback.onEvent(event, metadata)
                }
            }
        }
    }
}
