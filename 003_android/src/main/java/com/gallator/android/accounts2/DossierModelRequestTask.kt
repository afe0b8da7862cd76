package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.utils.Utils

internal class DossierModelRequestTask(
    private val context: AccountContext,
    private val dossierId: String,
    private val dossierType: String,
    private val country: String,
    private val realTimeVerification: Boolean,
    private val countryModel: CountryModel,
    private val documents: List<*>
) {

    /**
     * Builds the same request as DossierUploadTask, but it returns the AlResponse instead of
     * invoking callbacks or switching to Main.
     */
    suspend fun execute() =
        Utils.safeCallAlResponse {
            // isProactive is always true here, and the country string is sent as baseCurrency.
            DossierUploadRequest(
                dossierModel = DossierModel(
                    realTimeVerification = realTimeVerification,
                    country = countryModel,
                    documents = documents,
                ),
                isProactive = true,
                service = context.service,
                dossierId = dossierId,
                dossierType = dossierType,
                baseCurrency = country
            ).invoke()
        }
}
