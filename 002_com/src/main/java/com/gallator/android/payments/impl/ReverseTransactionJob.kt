/*
 * Sends a reversal for the given reference between the source and target ids and maps the Resource
 * to an AlResponse. Success carries an empty Any() because the reply body is never read. There is
 * no safe-call wrapper, so exceptions from request reach the caller.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class ReverseTransactionJob(
    private val dataSource: PaymentsApiHolder,
    private val sourceId: String,
    private val targetId: String,
    private val reference: String,
) {
    suspend operator fun invoke(): AlResponse<Any> {
        val api = dataSource.api
        val result = api.deleteBankAccount(sourceId, targetId, reference)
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
