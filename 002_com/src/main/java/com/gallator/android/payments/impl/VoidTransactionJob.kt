/*
 * Sends a void request for the reference between the source and target ids and maps the Resource
 * to an AlResponse. Success carries an empty Any(), and exceptions from request propagate because
 * nothing catches them.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class VoidTransactionJob(
    private val dataSource: PaymentsApiHolder,
    private val sourceId: String,
    private val targetId: String,
    private val reference: String,
) {
    suspend operator fun invoke(): AlResponse<Any> {
        val result = dataSource.api.deleteCard(sourceId, targetId, reference)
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
