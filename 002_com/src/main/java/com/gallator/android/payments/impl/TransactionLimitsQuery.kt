/*
 * Runs the same transaction-limits request as a plain suspend query. It returns the AlResponse
 * from Utils.safeCallAlResponse directly, with no callback and no thread switch, so the caller
 * decides where the result goes.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.model.common.TransactionTypeModel
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.common.WalletTypeModel

internal class TransactionLimitsQuery(
    private val holder: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val walletUuid: String?,
    private val walletType: WalletTypeModel?,
    private val transactionType: TransactionTypeModel?,
) {
    suspend fun query() = Utils.safeCallAlResponse {
        GetTransactionLimitsLambda(
            holder.sessionStore,
            sessionToken,
            accountUuid,
            walletUuid,
            walletType,
            transactionType,
        )()
    }
}
