/*
 * Runs the same ListCardsCallback request as ListCardsCall, with the same arguments, but has no
 * callback. It returns the wrapped result as Any, so casting and error handling are left to the
 * caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class ListCardsRequestCall(
    private val client: PaymentsServiceImpl,
    private val customerId: String,
    private val cardToken: String,
    private val offset: Int?,
    private val limit: Int?
) {

    suspend fun execute(): Any {
        return Utils.safeCallAlResponse {
            ListCardsCallback(
                client.sessionStore,
                customerId,
                cardToken,
                offset,
                limit
            ).invoke()
        }
    }
}
