/*
 * Requests one page of an account's beneficiaries, filtered by type, status, legal type and a
 * transactions-only flag, and returns the decoded beneficiaries list. Callers run it as a function
 * through operator invoke. Each call sends a new request with the parameters stored at
 * construction. The JSON body is decoded as ListBeneficiariesResponse, and API errors become
 * AlResponse.Error via toMapper.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryStatusModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import com.gallator.android.remit.sdk.model.core.ListBeneficiariesResponse

/**
 * Fields are fixed at construction. The filter enums beneficiaryType, beneficiaryStatus and
 * legalType may also be null, and they are forwarded untouched.
 */
class ListBeneficiariesRequest(
    private val repository: RemitServices,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?,
    private val beneficiaryType: BeneficiaryTypeModel?,
    private val beneficiaryStatus: BeneficiaryStatusModel?,
    private val legalType: BeneficiaryLegalTypeModel?,
    private val withTransactionsOnly: Boolean?,
) {
    /**
     * This call is not wrapped in Utils.safeCallAlResponse. Exceptions from listBeneficiaries and
     * the DataDecodeError thrown below reach the caller. Null limit, offset and
     * withTransactionsOnly are forwarded unchanged.
     */
    suspend operator fun invoke() = when (
        val result = repository.remitApi.listBeneficiaries(
            sessionToken,
            accountUuid,
            limit,
            offset,
            beneficiaryType,
            beneficiaryStatus,
            legalType,
            withTransactionsOnly,
        )
    ) {
        is Resource.Success -> {
            // Decode failures are logged and turned into a DataDecodeError
            val response = try {
                JsonConverter.JSON_BUILDER.decodeFromString(
                    ListBeneficiariesResponse.serializer(),
                    result.data,
                )
            } catch (e: Throwable) {
                // The Throwable is only logged, and the DataDecodeError thrown next does not carry
                // it.
                AlvLogger.e(e)
                null
            }
            // Only the beneficiaries field of the decoded response is returned.
            AlResponse.Success(
                data = (response ?: throw DataDecodeError()).beneficiaries,
            )
        }

        is Resource.Error -> AlResponse.Error(metadata = result.exception.toMapper())
    }
}
