/*
 * Fetches one page of bank accounts for a customer and returns the wrapped result instead of using
 * a callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.alcore.response.AlResponse

internal class ListBankAccountsPageCall(
    private val client: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?
) {

    suspend fun execute(): AlResponse<List<BankAccountModel>> {
        return Utils.safeCallAlResponse {
            // The fetchBankAccounts request gets limit and offset unchanged, null
            // included.
            client.sessionStore.fetchBankAccounts(
                sessionToken,
                accountUuid,
                limit,
                offset
            )
        }
    }
}
