/*
 * Fetches one beneficiary's details from the remit API and returns them as an AlResponse. A
 * successful network result has its raw data decoded as a BeneficiaryResponse, and that response's
 * beneficiary field becomes the success value. A network error becomes AlResponse.Error through
 * toMapper().
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import com.gallator.android.remit.sdk.model.core.BeneficiaryResponse

internal class BeneficiaryFetcher(
    private val repository: RemitServices,
    private val sessionToken: String,
    private val accountUuid: String,
    private val beneficiaryUuid: String
) {
    suspend fun fetch(): AlResponse<BeneficiaryDetailsModel> {
        val result = repository.remitApi.getBeneficiary(sessionToken, accountUuid, beneficiaryUuid)
        return when (result) {
            is Resource.Success -> {
                // Any decoding exception is logged and turned into null. The elvis below then
                // throws DataDecodeError to the caller instead of returning an AlResponse.Error.
                val response = try {
                    JsonConverter.JSON_BUILDER.serializersModule
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        BeneficiaryResponse.serializer(),
                        result.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                response?.let {
                    AlResponse.Success(it.beneficiary)
                } ?: throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(result.exception.toMapper())
        }
    }
}
