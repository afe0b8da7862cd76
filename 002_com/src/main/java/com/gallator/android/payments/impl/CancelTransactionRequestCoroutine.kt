package com.gallator.android.payments.impl

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

/**
 * Maps the API result to an [AlResponse]; a success carries no payload.
 */
suspend fun <T : PaymentsApiHolder> T.cancelTransactionRequest(token: String, transactionUuid: String): AlResponse<Any> =
    when (val resource = api.cancelTransaction(token, transactionUuid)) {
        is Resource.Success -> AlResponse.Success(Any())
        is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
    }
