/*
 * Loads dossier details for an account key and lookup and reports them to a GetDossierSdkCallback;
 * the repository call runs in the caller's coroutine context, and the callback runs on the main
 * thread.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.GetDossierSdkCallback
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun loadDossierDetailsCoroutine(
    context: AccountContext,
    accountKey: String,
    accountLookup: String,
    filterKey: String?,
    callback: GetDossierSdkCallback
) {
    val response =
        Utils.safeCallAlResponse {
            context.repository.getDossierDetails(
                accountKey,
                accountLookup,
                filterKey
            )
        }
    withContext(Dispatchers.Main) {
        dossierDetailsCallbackCoroutine(response, callback, context)
    }
}
