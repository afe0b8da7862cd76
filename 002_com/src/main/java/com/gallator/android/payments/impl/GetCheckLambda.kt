/*
 * Fetches check details for a wallet and card and reports them to a GetCheckSdkCallback.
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
    private val walletId: String,
    private val cardId: String,
    private val token: String,
    private val callback: GetCheckSdkCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = Utils.safeCallAlResponse {
            DepositCheckResponseDecoder(
                manager.sessionStore,
                walletId, cardId, token
            )()
        }
        // Only the callback step moves to Dispatchers.Main, and the fetch before it runs in the
        // caller's context.
        withContext(Dispatchers.Main, GetCheckCallbackLambda(response, callback, manager))
    }

}
