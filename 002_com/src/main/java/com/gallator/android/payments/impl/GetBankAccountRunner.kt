/*
 * Runs GetBankAccountFetcher with the token, accountUuid and bankAccountUuid inside
 * Utils.safeCallAlResponse, and returns its result directly instead of using a callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class GetBankAccountRunner constructor(
    private val holder: PaymentsServiceImpl,
    private val token: String,
    private val accountUuid: String,
    private val bankAccountUuid: String,
) {
    suspend operator fun invoke() = Utils.safeCallAlResponse {
        GetBankAccountFetcher(holder.sessionStore, token, accountUuid, bankAccountUuid).fetch()
    }
}
