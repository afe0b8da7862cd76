/*
 * Routes a dossier-replace response to the upload callback. Success goes to onReplaceSuccess. An
 * error becomes an event whose name and metadata both come from the service's mapper.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal class DossierReplaceResultHandler(
    private val response: AlResponse<*>,
    private val callback: DossierUploadSdkCallback,
    private val context: AccountsServiceImpl
) {

    fun handle() {
        when (response) {
            is AlResponse.Success -> {
                // The data is cast without a check, so it must be a DossierDetailsModel.
                callback.onReplaceSuccess(
                    dossier = response.data as DossierDetailsModel
                )
            }

            is AlResponse.Error -> {
                // Both halves of the mapper's pair are used here. AccountUpdateResultHandler, by
                // contrast, fixes the event name to "error".
                val (errorType, errorData) = context.mapper.buildErrorPair(
                    metadata = response.metadata
                )

                callback.onEvent(
                    event = errorType,
                    metadata = errorData
                )
            }
        }
    }

}
