/*
 * Fetches transaction limits for one account and reports them through a callback. A
 * GetTransactionLimitsLambda is built from the holder's sessionStore and the stored ids and types. It runs
 * inside Utils.safeCallAlResponse on the caller's coroutine context, and the resulting response is
 * handed to CallbackDispatch.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetTransactionLimitsSdkCallback
import com.gallator.android.payments.sdk.model.common.WalletTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransactionLimitsFetch(
    private val holder: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String?,
    private val walletType: WalletTypeModel?,
    private val transactionType: TransactionTypeModel?,
    private val callback: GetTransactionLimitsSdkCallback,
) {
    suspend fun fetch() {
        val response = Utils.safeCallAlResponse {
            GetTransactionLimitsLambda(
                holder.sessionStore,
                sessionToken,
                accountUuid,
                walletUuid,
                walletType,
                transactionType,
            )()
        }

        // Switching to the main dispatcher makes the callback methods run on the main thread,
        // whatever context fetch was called from.
        withContext(Dispatchers.Main) {
            CallbackDispatch(
                response = response,
                callback = callback,
                holder = holder,
            ).dispatch()
        }
    }
}
