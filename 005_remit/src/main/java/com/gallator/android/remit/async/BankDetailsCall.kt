/*
 * Fetches one bank's details for a session and converts the network result into an AlResponse. A
 * successful body is decoded from JSON into BankDetailsResponse, and only its bankDetails field is
 * returned. A network error goes through toMapper into AlResponse.Error.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import com.gallator.android.remit.sdk.model.core.BankDetailsResponse

class BankDetailsCall(
    private val client: RemitServices,
    private val sessionToken: String,
    private val bankUuid: String
) {
    suspend operator fun invoke(): AlResponse<BankDetailsModel> =
        when (val response = client.remitApi.getBank(sessionToken, bankUuid)) {
            is Resource.Success -> {
                // A body that cannot be decoded is logged and reported as a decode error
                val bankResponse = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(BankDetailsResponse.serializer(), response.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                // DataDecodeError is thrown out of invoke rather than wrapped in AlResponse.Error,
                // so callers must handle it as an exception and never receive it as an Error
                // value.
                AlResponse.Success((bankResponse ?: throw DataDecodeError()).bankDetails)
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
}
