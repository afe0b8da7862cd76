/*
 * Uploads a dossier in three steps: it wraps the issuing country, copy flag, country and
 * attachments into a DossierModel, asks the service's repository for an upload request wrapped by
 * Utils.safeCallAlResponse, and then hands the result to the callback through handle on the main
 * dispatcher.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DossierUploadContinuation(
    private val owner: AccountsServiceImpl,
    private val clientId: String,
    private val sessionId: String,
    private val documentNumber: String,
    private val issuingCountry: String,
    private val sendCopy: Boolean,
    private val country: CountryModel,
    private val attachments: List<Any>,
    private val callback: DossierUploadSdkCallback,
) {
    suspend fun invoke() {
        val repository = owner.repository
        val dossier = DossierModel(
            issuingCountryCode = issuingCountry,
            sendCopy = sendCopy,
            country = country,
            attachments = attachments
        )
        val request = Utils.safeCallAlResponse {
            repository.buildDossierUploadRequest(dossier, false, clientId, sessionId, documentNumber)
        }
        // Only the handle step is moved to Dispatchers.Main; building the request runs in the
        // caller's coroutine context.
        withContext(Dispatchers.Main) {
            request.handle(callback, owner)
        }
    }
}
