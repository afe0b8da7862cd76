/*
 * Extends the shared event callback with one success hook that receives a single
 * DossierDetailsModel.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface GetDossierSdkCallback: AccountsSdkCallback {
    fun onSuccess(dossier: DossierDetailsModel)
}
