/*
 * Builds a DossierModel from the constructor fields and submits it through the service's
 * createDossier call inside Utils.safeCallAlResponse, returning that helper's result. Unlike
 * DossierCreateCoroutine, it takes no callback and does not change dispatcher, so the caller
 * decides how and where the response is reported.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils

/**
 * Submits the dossier and returns the response.
 */
internal class DossierUpdateCoroutine(
    private val viewModel:            AccountContext,
    private val token:                String,
    private val applicationReference: String,
    private val title:                String,
    private val singleUse:            Boolean,
    private val personalData:         Boolean,
    private val country:              CountryModel,
    private val kycData:              List<com.gallator.android.accounts.sdk.model.common.DossierDocumentModel>,
) {
    /**
     * The request is built once before the call, so its contents are fixed when run starts.
     */
    suspend fun run() = DossierModel(title, singleUse, personalData, country, kycData).let { request ->
        Utils.safeCallAlResponse { continuationContext ->
            viewModel.service.createDossier(
                token                = token,
                dossier              = request,
                applicationReference = applicationReference,
                continuationContext  = continuationContext,
            )
        }
    }
}
