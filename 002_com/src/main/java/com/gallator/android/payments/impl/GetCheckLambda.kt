/*
 * Fetches check details for a wallet and check and reports them to a GetCheckSdkCallback.
 * DepositCheckResponseDecoder runs through Utils.safeCallAlResponse, and then GetCheckCallbackLambda
 * delivers the result on the main dispatcher.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetCheckSdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCheckLambda(
    private val manager: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val checkUuid: String,
    private val callback: GetCheckSdkCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = Utils.safeCallAlResponse {
            DepositCheckResponseDecoder(
                manager.sessionStore,
                sessionToken, walletUuid, checkUuid
            )()
        }
        // Only the callback step moves to Dispatchers.Main, and the fetch before it runs in the
        // caller's context.
        withContext(Dispatchers.Main, GetCheckCallbackLambda(response, callback, manager))
    }

}
