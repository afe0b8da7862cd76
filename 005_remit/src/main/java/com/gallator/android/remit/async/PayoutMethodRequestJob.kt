/*
 * Creates a payout method for a beneficiary by encoding the request with the shared JSON builder,
 * sending it via remitApi.createPayoutMethod with the session token and beneficiary uuid, and
 * mapping the Resource reply to an AlResponse. Success bodies are decoded into
 * PayoutMethodResponse and unwrapped to their payoutMethod, while errors pass through toMapper
 * into AlResponse.Error. The steps mirror the beneficiary and quote request jobs.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.PayoutMethodRequest
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.core.PayoutMethodResponse

internal class PayoutMethodRequestJob (
    private val request: PayoutMethodRequest,
    private val remitService: RemitServices,
    private val sessionToken: String,
    private val beneficiaryUuid: String
) {
    suspend operator fun invoke(): AlResponse<PayoutMethodModel> {
        val json = JsonConverter.JSON_BUILDER

        val payoutMethodRequest = json.encodeToString(
            PayoutMethodRequest.serializer(), request
        )

        val response =
            remitService.remitApi.createPayoutMethod(sessionToken, beneficiaryUuid, payoutMethodRequest)

       return when(response) {
           is Resource.Success -> {
               // A null from decode means parsing failed and was logged, and it surfaces as a
               // thrown DataDecodeError rather than an Error response.
               val payoutMethodResponse = response.data.decode() ?: throw DataDecodeError()
               AlResponse.Success(payoutMethodResponse.payoutMethod)
           }
           is Resource.Error ->{
               AlResponse.Error(response.exception.toMapper())
           }
       }
    }

    private fun String.decode(): PayoutMethodResponse? {
        return try {
            val json = JsonConverter.JSON_BUILDER
            json.decodeFromString(
                PayoutMethodResponse.serializer(),
                this
            )
        } catch (throwable: Throwable) {
            AlvLogger.e(throwable)
            null
        }
    }
}
