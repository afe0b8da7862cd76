/*
 * Extends the shared event callback with one success hook that receives a list of
 * DossierDetailsModel, possibly empty.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface ListDossiersSdkCallback: AccountsSdkCallback {
    fun onSuccess(dossiers: List<DossierDetailsModel>)
}
