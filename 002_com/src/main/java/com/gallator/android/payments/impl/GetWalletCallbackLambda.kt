/*
 * Fetches a wallet by running GetWalletLambda inside Utils.safeCallAlResponse, then hands the
 * result to WalletDetailsDispatch on the main dispatcher so the SDK callback runs there.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetWalletSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetWalletCallbackLambda(
    private val context: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String,
    private val callback: GetWalletSdkCallback

) {
    suspend operator fun invoke() {
        val alResponse = Utils.safeCallAlResponse {
            val api = context.sessionStore
            GetWalletLambda(api, sessionToken, accountUuid, walletUuid).invoke()
        }
        // Only the dispatch moves to Main, and the fetch stays on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            WalletDetailsDispatch(alResponse, callback, context).dispatch()
        }
    }
}
