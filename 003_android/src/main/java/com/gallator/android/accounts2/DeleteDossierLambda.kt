/*
 * Deletes one dossier by running the request in the calling coroutine's context, then passing the
 * wrapped response and the callback to a result handler on the main dispatcher.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DeleteDossierSdkCallback
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context supplies the repository for the request and is also handed to the result handler.
 */
internal class DeleteDossierLambda constructor(
    private val context: AccountsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val dossierUuid: String,
    private val callback: DeleteDossierSdkCallback
) {

    suspend operator fun invoke() {
        val response = Utils.safeCallAlResponse {
            ResourceToEmptyResponse(context.repository, sessionToken, accountUuid, dossierUuid)()
        }

        // The callback is delivered on the main thread
        withContext(Dispatchers.Main) {
            // The response is fully computed before the dispatcher switch, so only the handler
            // runs on Main.
            DeleteDossierResultHandler(response, callback, context)()
        }
    }
}
