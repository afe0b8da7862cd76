/*
 * Turns one AlResponse into a DossierUploadSdkCallback call. Success data goes to onCreateSuccess,
 * and error metadata is mapped by the service's mapper into an event name and map for onEvent.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse

/**
 * Delivers the result of a dossier create call to the callback.
 */
internal class DossierCreateResultCoroutine(
    private val response:     AlResponse<*>,
    private val callback:     DossierUploadSdkCallback,
    private val context:      AccountsServiceImpl,
) {
    suspend fun run() {
        // The success branch casts the payload to DossierDetailsModel, so any other payload type
        // throws ClassCastException.
        when (response) {
            is AlResponse.Success<*> -> callback.onCreateSuccess(response.data as DossierDetailsModel)
            is AlResponse.Error -> context.mapper.buildErrorPair(response.metadata).let { (eventName, metadata) ->
                callback.onEvent(eventName, metadata)
            }
        }
    }
}
