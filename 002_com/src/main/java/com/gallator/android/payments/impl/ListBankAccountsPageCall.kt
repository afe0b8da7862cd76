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
    private val customerId: String,
    private val cardToken: String,
    private val offset: Int?,
    private val limit: Int?
) {

    suspend fun execute(): AlResponse<List<BankAccountModel>> {
        return Utils.safeCallAlResponse {
            // The fetchBankAccounts request gets offset and limit unchanged, null
            // included.
            client.sessionStore.fetchBankAccounts(
                customerId,
                cardToken,
                offset,
                limit
            )
        }
    }
}
