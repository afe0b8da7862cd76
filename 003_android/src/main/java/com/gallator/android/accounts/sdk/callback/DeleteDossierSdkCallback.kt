/*
 * Extends the shared event callback with a success hook carrying no data.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface DeleteDossierSdkCallback: AccountsSdkCallback {
    fun onSuccess()
}
