package com.gallator.android.remit.async

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.model.client.response.PayoutMethodModel
import com.gallator.android.remit.sdk.model.core.ListPayoutMethodsResponse

/**
 * Returns the decoded payout method list as Success, or the mapped network error as Error. limit
 * and offset may be null and are passed through unchanged.
 */
internal suspend inline fun RemitServiceImpl.safeFetchPayoutMethods(
    sessionToken: String,
    beneficiaryUuid: String,
    limit: Int?,
    offset: Int?
): AlResponse<List<PayoutMethodModel>> {
    val service = apiClient
    return Utils.safeCallAlResponse {
        // Any exception here, including the DataDecodeError thrown below, is raised inside the
        // safeCallAlResponse block.
        when (val response = service.remitApi.listPayoutMethods(sessionToken, beneficiaryUuid, limit, offset)) {
            is Resource.Success -> {
                // A body that cannot be decoded is logged and reported as DataDecodeError
                val decoded = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(
                        ListPayoutMethodsResponse.serializer(), response.data
                    )
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                // Only the payoutMethods list is returned, not the whole response object.
                if (decoded != null) AlResponse.Success(decoded.payoutMethods) else throw DataDecodeError()
            }
            is Resource.Error -> {
                AlResponse.Error(response.exception.toMapper())
            }
        }
    }
}
