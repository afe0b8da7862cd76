/*
 * Turns a dossier deletion response into callback calls: success calls onSuccess with no data, and
 * on error the holder's mapper turns the metadata into a pair whose two parts go to onEvent.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DeleteDossierSdkCallback
import com.gallator.android.alcore.response.AlResponse

internal class DeleteDossierResultHandler(private val response: AlResponse<*>,
                                 private val callback: DeleteDossierSdkCallback, private val holder: AccountsServiceImpl
){

    suspend operator fun invoke() {
        when (response) {
            is AlResponse.Success -> {
                callback.onSuccess()
            }
            is AlResponse.Error -> {
                val error = holder.mapper.buildErrorPair(response.metadata)
                callback.onEvent(error.first, error.second)
            }
        }

    }

}
