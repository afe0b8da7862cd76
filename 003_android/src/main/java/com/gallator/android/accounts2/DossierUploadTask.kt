/*
 * Uploads a dossier for one account and replaces its documents, then reports the outcome through a
 * DossierUploadSdkCallback. First it builds the same DossierModel and DossierUploadRequest as
 * DossierModelRequestTask, wrapped in Utils.safeCallAlResponse on the current dispatcher. Then it
 * switches to Main and either hands the returned dossier to onReplaceSuccess or turns the error
 * metadata into an event through the context's errorEventMapper. execute() suspends until the
 * callback has been called.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DossierUploadTask(
    private val context: AccountContext,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String,
    private val realTimeVerification: Boolean,
    private val countryModel: CountryModel,
    private val documents: List<DocumentCaptureDetailsModel>,
    private val callback: DossierUploadSdkCallback
) {

    suspend fun execute() {
        // The request runs before any thread switch, so the upload work stays on the caller's
        // dispatcher.
        val alResponse = Utils.safeCallAlResponse {
            // isReplace is always true, so the dossier's documents are replaced.
            DossierUploadRequest(

                model = DossierModel(
                    realTimeVerification = realTimeVerification,
                    countryOfIssuance = countryModel,
                    documents = documents,
                ),
                isReplace = true,
                repository = context.service,
                sessionToken = sessionToken,
                accountUuid = accountUuid,
                dossierUuid = dossierUuid
            ).invoke()
        }

        // Delivery is on Main so callback code can update the UI.
        withContext(Dispatchers.Main) {
            when (alResponse) {
                is AlResponse.Success -> {
                    // An unchecked cast, so the success data must be a DossierDetailsModel.
                    callback.onReplaceSuccess(
                        dossier = alResponse.data as DossierDetailsModel
                    )
                }

                is AlResponse.Error -> {
                    // This branch handles errors the same way as DossierReplaceResultHandler, but
                    // it runs on Main.
                    val (errorType, errorData) = context.errorEventMapper.buildErrorPair(
                        metaMap = alResponse.metadata
                    )

                    // The event name comes from errorEventMapper rather than a fixed literal.
                    callback.onEvent(
                        event = errorType,
                        metadata = errorData
                    )


                }
            }
        }
    }
}
