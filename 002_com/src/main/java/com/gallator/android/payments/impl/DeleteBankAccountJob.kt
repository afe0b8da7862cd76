/*
 * Deletes one bank account of the account with the session token and maps the Resource
 * to an AlResponse. Success carries an empty Any() because the reply body is never read. There is
 * no safe-call wrapper, so exceptions from request reach the caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class DeleteBankAccountJob(
    private val dataSource: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountUuid: String,
    private val bankAccountUuid: String,
) {
    suspend operator fun invoke(): AlResponse<Any> {
        val api = dataSource.api
        val result = api.deleteBankAccount(sessionToken, accountUuid, bankAccountUuid)
        return when (result) {
            is Resource.Success -> {
                AlResponse.Success(Any())
            }
            is Resource.Error -> {
                AlResponse.Error(result.exception.toMapper())
            }
        }
    }
}
