/*
 * Serializes the update request to a JSON string, sends it with the session token and payout
 * method uuid through remitApi.updatePayoutMethod, and converts the returned Resource into an
 * AlResponse. A successful body is decoded as a PayoutMethodResponse, and its inner payoutMethod
 * becomes the success value. An error Resource has its exception converted with toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.core.PayoutMethodResponse

/**
 * Sends one payout method update for a payout method uuid, and maps the outcome to an
 * AlResponse.
 */
class UpdatePayoutMethodLambda(
    private val request: PayoutMethodUpdateRequest,
    private val repository: RemitServices,
    private val sessionToken: String,
    private val payoutMethodUuid: String
) {
    suspend operator fun invoke(): AlResponse<PayoutMethodModel> {

        val json = JsonConverter.JSON_BUILDER
        val body = json.encodeToString(
            PayoutMethodUpdateRequest.serializer(),
            request
        )

        // The call takes its arguments in this order: session token, uuid, then the encoded body.
        return when (val response = repository.remitApi.updatePayoutMethod(sessionToken ,payoutMethodUuid, body)) {
            is Resource.Success -> {
                // A payload that cannot be decoded is logged and reported as a decode error
                val payoutMethod = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        PayoutMethodResponse.serializer(),
                        response.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                } ?: throw DataDecodeError()
                AlResponse.Success(payoutMethod.payoutMethod)
            }
            is Resource.Error -> {
                AlResponse.Error(response.exception.toMapper())
            }
        }
    }
}
