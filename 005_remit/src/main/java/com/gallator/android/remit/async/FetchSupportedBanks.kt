/*
 * Requests the bank list for one country through remitApi, decodes the JSON body into
 * ListSupportedBanksResponse and returns only its supportedBanks list as AlResponse.Success. A
 * failed network call becomes AlResponse.Error, built from the exception's toMapper() result. An
 * undecodable body does not return an Error; it throws instead.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import com.gallator.android.remit.sdk.model.core.ListSupportedBanksResponse

internal suspend inline fun RemitServices.fetchSupportedBanks(
    sessionToken: String,
    country: CountryModel
): AlResponse<List<BankDetailsModel>> {
    return when (val response = remitApi.listBanks(sessionToken, country)) {
        is Resource.Success -> {
            // A body that cannot be decoded is logged and reported as DataDecodeError
            val decoded = try {
                JsonConverter.JSON_BUILDER.decodeFromString(
                    ListSupportedBanksResponse.serializer(),
                    response.data
                )
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
            // The DataDecodeError leaves this function as an exception. Callers such as
            // loadSupportedBanks run this function inside Utils.safeCallAlResponse.
            if (decoded != null) AlResponse.Success(decoded.supportedBanks) else throw DataDecodeError()
        }
        is Resource.Error -> {
            AlResponse.Error(response.exception.toMapper())
        }
    }
}
