/*
 * Uploads the captured documents of a DocumentCaptureViewModel as one dossier request and sends
 * the outcome back to the view model. Each captured result becomes a DocumentCaptureDetailsModel.
 * An empty dossierUuid means a new dossier is created; otherwise the documents go to the existing
 * dossier. Success and error handlers run on the main dispatcher.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DossierUploadJob(private val viewModel: DocumentCaptureViewModel) {

    suspend operator fun invoke() {
        val count = DocumentCaptureViewModel.instanceCount
        val captureState = viewModel.captureState!!
        val documentDetails = viewModel.getCapturedDocuments().map {
            DocumentCaptureDetailsModel(it.type, it.encodedImage, it.encodedBarcode)
        }
        // The create branch passes captureState.primary; the upload branch below passes null there
        // and adds a replace flag that is true only for the REPLACE_DOSSIER feature.
        val response = if (captureState.dossierUuid.isEmpty()) {
            AlvLogger.d("Adding following documents: ${documentDetails.map { it.documentType }}")
            Utils.safeCallAlResponse {
                CreateDossierLambda(
                    DossierModel(
                        captureState.externalId, captureState.primary,
                        captureState.realTimeVerification, captureState.countryOfIssuance,
                        documentDetails
                    ), viewModel.repository, captureState.sessionToken, captureState.accountUuid
                )()
            }
        } else {
            AlvLogger.d("Uploading following documents to dossier ${captureState.dossierUuid}: ${documentDetails.map { it.documentType }}")
            Utils.safeCallAlResponse {
                DossierUploadRequest(
                    DossierModel(
                        captureState.externalId, null, captureState.realTimeVerification,
                        captureState.countryOfIssuance, documentDetails
                    ), captureState.feature == CaptureFeature.REPLACE_DOSSIER, viewModel.repository,
                    captureState.sessionToken, captureState.accountUuid,
                    captureState.dossierUuid
                )()
            }
        }
        if (response is AlResponse.Success<*>) {
            withContext(Dispatchers.Main) {
                DossierSuccessCoroutine(viewModel, response)()
            }
            // Set after the success handler has returned, on the dispatcher the caller uses, so
            // Finish is emitted only once DossierSuccessCoroutine has run.
            viewModel.screenState.value = CaptureAction.Finish
        } else if (response is AlResponse.Error)
            withContext(Dispatchers.Main) {
                ErrorEventCoroutine(viewModel, response)()
            }
    }

}
