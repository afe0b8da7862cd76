/*
 * Sends a finished dossier update result to a DossierUploadSdkCallback. A success is passed on as
 * a DossierDetailsModel, and an error is passed on as an event and metadata built by the service's
 * mapper. It does not switch threads, so the callback runs on whatever thread calls invoke.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal class DossierUpdateResultHandler(
    private val response: AlResponse<*>,
    private val callback: DossierUploadSdkCallback,
    private val context: AccountsServiceImpl
) {

    operator fun invoke() {
        when (response) {
            is AlResponse.Success<*> -> {
                // The cast assumes the success data is a DossierDetailsModel; any other payload
                // type throws ClassCastException.
                callback.onUpdateSuccess(response.data as DossierDetailsModel)
            }

            is AlResponse.Error -> {
                // Unlike the address flow, the event and metadata here come from the service's
                // mapper.
                val (event, metadata) = context.mapper.buildErrorPair(response.metadata)
                callback.onEvent(event, metadata)
            }
        }
    }
}
