/*
 * Deletes one card of the account with the session token and maps the Resource
 * to an AlResponse. Success carries an empty Any(), and exceptions from request propagate because
 * nothing catches them.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class DeleteCardJob(
    private val dataSource: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountUuid: String,
    private val cardUuid: String,
) {
    suspend operator fun invoke(): AlResponse<Any> {
        val result = dataSource.api.deleteCard(sessionToken, accountUuid, cardUuid)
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
