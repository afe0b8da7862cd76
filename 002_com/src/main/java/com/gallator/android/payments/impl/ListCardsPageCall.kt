/*
 * Fetches one page of cards for a customer and returns the wrapped result as Any instead of using
 * a callback. The caller must cast it.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class ListCardsPageCall(
    private val client: PaymentsServiceImpl,
    private val customerId: String,
    private val cardToken: String,
    private val offset: Int?,
    private val limit: Int?
) {

    suspend fun execute(): Any {
        return Utils.safeCallAlResponse {
            // The ListBankAccountsCoroutine2 request gets offset and limit unchanged, null
            // included.
            ListBankAccountsCoroutine2(
                client.sessionStore,
                customerId,
                cardToken,
                offset,
                limit
            ).invoke()
        }
    }
}
