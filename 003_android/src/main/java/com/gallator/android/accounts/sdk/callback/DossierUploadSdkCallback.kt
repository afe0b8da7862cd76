/*
 * Extends the shared event callback with three separate success hooks, for create, update and
 * replace, each receiving a DossierDetailsModel.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface DossierUploadSdkCallback: AccountsSdkCallback {
    fun onCreateSuccess(dossier: DossierDetailsModel)
    fun onUpdateSuccess(dossier: DossierDetailsModel)
    fun onReplaceSuccess(dossier: DossierDetailsModel)
}
