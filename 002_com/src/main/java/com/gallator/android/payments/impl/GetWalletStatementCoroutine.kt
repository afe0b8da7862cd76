/*
 * Runs a wallet statement request as a suspend block and reports the outcome through a callback.
 * The request is built from the stored constructor arguments plus the service's session store and
 * wrapped by Utils.safeCallAlResponse. The result is then passed on the main dispatcher to
 * DispatchWalletStatementLambda, together with the callback and the service.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetWalletStatementSdkCallback
import com.gallator.android.payments.sdk.model.common.WalletStatementScopeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetWalletStatementCoroutine(
    private val service: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val monthYear: String,
    private val scope: WalletStatementScopeModel?,
    private val callback: GetWalletStatementSdkCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Read on every invocation, so each run uses whatever session store the service holds at
        // that moment.
        val apiSessionStore = service.sessionStore

        val data = Utils.safeCallAlResponse {
            apiSessionStore.walletStatementDetailsCoroutine(
                sessionToken = sessionToken,
                walletUuid = walletUuid,
                monthYear = monthYear,
                scope = scope,
            )
        }

        // Deliver the result to the callback on the main thread
        withContext(Dispatchers.Main) { DispatchWalletStatementLambda(data, callback = callback, context = service)() }
    }
}
