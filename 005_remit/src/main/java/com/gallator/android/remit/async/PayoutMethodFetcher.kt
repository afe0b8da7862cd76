/*
 * Fetches one payout method by id from the remit API and wraps it in an AlResponse. A
 * Resource.Success body is decoded as PayoutMethodResponse, and its payoutMethod field is returned
 * as the success value. A Resource.Error is converted with toMapper() into AlResponse.Error.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.core.PayoutMethodResponse

internal class PayoutMethodFetcher(
    private val repository: RemitServices,
    private val accessToken: String,
    private val payoutMethodId: String
) {
    suspend fun fetch(): AlResponse<PayoutMethodModel> {
        val result = repository.remitApi.getPayoutMethod(accessToken, payoutMethodId)
        return when (result) {
            is Resource.Success -> {
                // If decoding throws, the error is logged and the value becomes null, which makes
                // the elvis below throw DataDecodeError out of fetch.
                val response = try {
                    JsonConverter.JSON_BUILDER.serializersModule
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        PayoutMethodResponse.serializer(),
                        result.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                response?.let {
                    AlResponse.Success(it.payoutMethod)
                } ?: throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(result.exception.toMapper())
        }
    }
}
