/*
 * Lists a wallet's check deposits, one page at a time and optionally between two dates, and
 * returns them as an AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import com.gallator.android.payments.sdk.model.core.ListChecksResponse

/**
 * reference is passed as the wallet argument of listCheckDeposits. startDate and endDate go on as
 * plain strings, with no format or order check here.
 */
internal class FetchChecksCall(
    private val apiClient: PaymentsApiHolder,
    private val token: String,
    private val reference: String,
    private val limit: Int?,
    private val offset: Int?,
    private val startDate: String?,
    private val endDate: String?,
) {
    suspend fun execute(): AlResponse<List<CheckDetailsModel>> {
        // limit/offset and startDate/endDate are pairs of the same type passed by position, so
        // swapping either pair still compiles. Nulls are forwarded unchanged.
        return when (val resource = apiClient.api.listCheckDeposits(token, reference, limit, offset, startDate, endDate)) {
            is Resource.Success -> {
                // Any decoding Throwable is logged and rethrown as DataDecodeError, so execute
                // throws on a bad body rather than returning an error response.
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(ListChecksResponse.serializer(), resource.data)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                AlResponse.Success(response.checks)
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
