/*
 * Delivers a dossier result to a GetDossierSdkCallback: Error metadata becomes an onEvent call,
 * and Success data goes to onSuccess.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.GetDossierSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal suspend inline fun dossierDetailsCallbackCoroutine(
    response: AlResponse<*>,
    callback: GetDossierSdkCallback,
    context: AccountsServiceImpl
) {
    when (response) {
        is AlResponse.Error -> {
            // buildErrorPair returns the event name and its metadata map together, and first and
            // second become onEvent's two arguments.
            val errorEvent = context.mapper.buildErrorPair(response.metadata)
            callback.onEvent(errorEvent.first, errorEvent.second)
        }

        is AlResponse.Success -> callback.onSuccess(response.data as DossierDetailsModel)
    }
}
