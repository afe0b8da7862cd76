package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.DossierModel
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DossierUploadTask(
    private val context: AccountContext,
    private val dossierId: String,
    private val dossierType: String,
    private val country: String,
    private val realTimeVerification: Boolean,
    private val countryModel: CountryModel,
    private val documents: List<*>,
    private val callback: DossierUploadSdkCallback
) {

    /**
     * The request runs on the caller's dispatcher. Only result delivery moves to Main, where
     * Android UI work must happen.
     */
    suspend fun execute() {
        val alResponse = Utils.safeCallAlResponse {
            // isProactive is always true. The country string is sent as baseCurrency, while
            // countryModel goes into the DossierModel; the two are not checked against each other.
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

        withContext(Dispatchers.Main) {
            when (alResponse) {
                is AlResponse.Success -> {
                    // The cast is outside safeCallAlResponse, so a non-DossierDetailsModel success
                    // throws out of execute().
                    callback.onReplaceSuccess(
                        dossierDetails = alResponse.data as DossierDetailsModel
                    )
                }

                is AlResponse.Error -> {
                    // This branch handles errors the same way as DossierReplaceResultHandler, but
                    // it runs on Main.
                    val (errorType, errorData) = context.errorEventMapper.buildErrorPair(
                        metaMap = alResponse.metadata
                    )

                    callback.onEvent(
                        eventType = errorType,
                        data = errorData
                    )


                }
            }
        }
    }
}
