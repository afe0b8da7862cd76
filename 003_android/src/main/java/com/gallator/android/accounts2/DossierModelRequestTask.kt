/*
 * Builds a DossierModel from the verification flag, issuing country and captured documents, then
 * sends it as a replacing DossierUploadRequest for one account and dossier. The raw response is
 * returned to the caller. No callback is invoked and no dispatcher switch happens, so the caller
 * decides where the result is handled.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils

internal class DossierModelRequestTask(
    private val context: AccountContext,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String,
    private val realTimeVerification: Boolean,
    private val countryModel: CountryModel,
    private val documents: List<DocumentCaptureDetailsModel>
) {

    /**
     * The whole request is wrapped in Utils.safeCallAlResponse. The returned value is whatever
     * that wrapper yields for the DossierUploadRequest invocation, so any AlResponse-based
     * handler, such as DossierReplaceResultHandler, can take it.
     */
    suspend fun execute() =
        Utils.safeCallAlResponse {
            // isReplace is always true here.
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
}
