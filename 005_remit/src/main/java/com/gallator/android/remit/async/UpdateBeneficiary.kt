/*
 * Sends an update for one beneficiary. The receiver request is serialized to a JSON string and
 * passed, with the session token, account UUID and beneficiary UUID, to
 * remitApi.updateBeneficiary. The reply is decoded as BeneficiaryResponse, and Success yields its
 * beneficiary field. A network error is mapped to AlResponse.Error, and an undecodable reply
 * throws DataDecodeError.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryUpdateRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.core.BeneficiaryResponse

internal suspend inline fun BeneficiaryUpdateRequest.updateBeneficiary(
    remitApi: RemitServices,
    sessionToken: String,
    accountUuid: String,
    beneficiaryUuid: String
): AlResponse<BeneficiaryDetailsModel> {
    // Encoding runs before the request, so if serialization throws, no call is made.
    val body = JsonConverter.JSON_BUILDER.encodeToString(BeneficiaryUpdateRequest.serializer(), this)
    // The outer remitApi is the RemitServices parameter; the inner remitApi is its property that
    // performs the call.
    return when (val response = remitApi.remitApi.updateBeneficiary(
        sessionToken,
        accountUuid,
        beneficiaryUuid,
        body
    )) {
        is Resource.Success -> {
            // A body that cannot be decoded is logged and reported as DataDecodeError
            val decoded = try {
                JsonConverter.JSON_BUILDER.decodeFromString(
                    BeneficiaryResponse.serializer(), response.data
                )
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
            if (decoded != null) AlResponse.Success(decoded.beneficiary) else throw DataDecodeError()
        }
        is Resource.Error -> AlResponse.Error(response.exception.toMapper())
    }
}
