/*
 * Runs GetBankAccountFetcher with this card's token, cardId and reference inside
 * Utils.safeCallAlResponse, and returns its result directly instead of using a callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class GetCardRunner constructor(
    private val holder: PaymentsServiceImpl,
    private val token: String,
    private val cardId: String,
    private val reference: String,
) {
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        GetBankAccountFetcher(holder.sessionStore, token, cardId, reference).fetch()
    }
}
