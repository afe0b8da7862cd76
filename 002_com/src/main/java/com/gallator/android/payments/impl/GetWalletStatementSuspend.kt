/*
 * Performs the same wallet statement request as the callback-based coroutine but returns the
 * wrapped result instead of delivering it. The caller therefore chooses the thread and the
 * handling.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.common.WalletStatementScopeModel
import kotlinx.coroutines.CoroutineScope
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.model.client.response.WalletStatementDetailsModel

internal class GetWalletStatementSuspend(
    private val service: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val monthYear: String,
    private val scope: WalletStatementScopeModel?,
) : suspend (CoroutineScope) -> AlResponse<WalletStatementDetailsModel> {
    override suspend fun invoke(coroutineScope: CoroutineScope): AlResponse<WalletStatementDetailsModel> {
        val apiSessionStore = service.sessionStore
        return Utils.safeCallAlResponse {
            apiSessionStore.walletStatementDetailsCoroutine(
                sessionToken = sessionToken,
                walletUuid = walletUuid,
                monthYear = monthYear,
                scope = scope,
            )
        }
    }
}
