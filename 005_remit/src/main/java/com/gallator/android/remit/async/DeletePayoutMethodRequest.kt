/*
 * Deletes one payout method through the remit API. On success the response data is ignored and a
 * placeholder Any() is returned, while a network error is converted with toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

class DeletePayoutMethodRequest(
    private val client: RemitServices,
    private val sessionToken: String,
    private val payoutMethodUuid: String
) {
    suspend operator fun invoke(): AlResponse<Any> = when (val response =
        client.remitApi.deletePayoutMethod(sessionToken, payoutMethodUuid)) {
        is Resource.Success -> AlResponse.Success(Any())
        is Resource.Error -> AlResponse.Error(response.exception.toMapper())
    }
}
