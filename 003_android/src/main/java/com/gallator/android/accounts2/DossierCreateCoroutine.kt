/*
 * Builds a DossierModel from the constructor fields and sends it to the service's createDossier
 * call through Utils.safeCallAlResponse. It then switches to the main dispatcher and hands the
 * response to DossierCreateResultCoroutine, which reports it to the callback. Only the result
 * delivery is explicitly moved to Main.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the dossier and delivers the result to the callback on the main thread.
 */
internal class DossierCreateCoroutine(
    private val viewModel:            AccountContext,
    private val token:                String,
    private val applicationReference: String,
    private val title:                String,
    private val singleUse:            Boolean,
    private val personalData:         Boolean,
    private val country:              CountryModel,
    private val kycData:              List<com.gallator.android.accounts.sdk.model.common.DossierDocumentModel>,
    private val callback:             DossierUploadSdkCallback,
) {
    suspend fun run() {
        // The arguments follow DossierModel's positional constructor, so swapping singleUse and
        // personalData here would still compile but send the wrong flags.
        val request = DossierModel(title, singleUse, personalData, country, kycData)
        val response = Utils.safeCallAlResponse { continuationContext ->
            viewModel.service.createDossier(
                token = token,
                dossier = request,
                applicationReference = applicationReference,
                continuationContext = continuationContext,
            )
        }
        // run returns only after the callback has been invoked on Main.
        withContext(Dispatchers.Main) {
            DossierCreateResultCoroutine(response, callback, viewModel).run()
        }
    }
}
