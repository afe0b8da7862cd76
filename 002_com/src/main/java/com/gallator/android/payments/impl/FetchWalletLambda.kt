/*
 * Returns the wallet lookup result straight to the caller, running GetWalletLambda with the
 * service's sessionStore inside Utils.safeCallAlResponse, with no callback dispatch.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class FetchWalletLambda(
    private val context: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String,

    ) {
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        val api = context.sessionStore
        GetWalletLambda(api, sessionToken, accountUuid, walletUuid).invoke()
    }
}
