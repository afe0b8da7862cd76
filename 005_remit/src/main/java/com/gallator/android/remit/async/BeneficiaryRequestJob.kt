/*
 * Creates a beneficiary by encoding the request to JSON, sending it through
 * remitApi.createBeneficiary with the session token and account uuid, and turning the reply into
 * an AlResponse. A successful body is decoded into a BeneficiaryResponse, and only its beneficiary
 * is returned, while a Resource.Error becomes AlResponse.Error through toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.request.BeneficiaryRequest
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.core.BeneficiaryResponse

internal class BeneficiaryRequestJob(
    private val request: BeneficiaryRequest,
    private val remitService: RemitServices,
    private val sessionToken: String,
    private val accountUuid: String,
) {
    suspend operator fun invoke(): AlResponse<BeneficiaryDetailsModel> {
        val json = JsonConverter.JSON_BUILDER
        val beneficiaryRequest = json.encodeToString(
            BeneficiaryRequest.serializer(), request
        )
        val response =
            remitService.remitApi.createBeneficiary(sessionToken, accountUuid, beneficiaryRequest)
        return when (response) {
            is Resource.Success -> {
                // decode returns null when parsing fails, so an unreadable success body ends here
                // as a thrown DataDecodeError rather than an AlResponse.Error.
                val beneficiaryResponse = response.data.decode() ?: throw DataDecodeError()
                AlResponse.Success(beneficiaryResponse.beneficiary)
            }
            is Resource.Error -> {
                AlResponse.Error(response.exception.toMapper())
            }
        }
    }

    /**
     * Logs and swallows every Throwable, leaving the caller to decide what null means.
     */
    private fun String.decode(): BeneficiaryResponse? = try {
        val json = JsonConverter.JSON_BUILDER
        json.decodeFromString(
            BeneficiaryResponse.serializer(), this
        )
    } catch (throwable: Throwable) {
        AlvLogger.e(throwable)
        null
    }
}
