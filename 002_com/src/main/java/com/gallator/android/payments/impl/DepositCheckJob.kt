/*
 * Posts a check deposit to the wallet's check-deposits collection and returns the created check as
 * an AlResponse. A body that cannot be decoded is logged and thrown as DataDecodeError.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.CheckRequest
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import com.gallator.android.payments.sdk.model.core.DepositCheckResponse

/**
 * Holds one deposit request; each execute call encodes it and posts it again.
 */
internal class DepositCheckJob(
    private val request: CheckRequest,
    private val sessionStore: PaymentsApiHolder,
    private val sessionToken: String,
    private val walletUuid: String,
) {
    suspend fun execute(): AlResponse<CheckDetailsModel> {
        // The request is encoded before the call, so an encoding failure throws before anything is
        // sent, and the API receives the JSON as a string.
        val body = JsonConverter.JSON_BUILDER.encodeToString(CheckRequest.serializer(), request)
        // Only the session token, the wallet id and the body go to createCheckDeposit; an API
        // error maps through toMapper into AlResponse.Error.
        return when (val resource = sessionStore.api.createCheckDeposit(sessionToken, walletUuid, body)) {
            is Resource.Success -> {
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(DepositCheckResponse.serializer(), resource.data)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                // Only the check inside the decoded DepositCheckResponse is returned, as the
                // created deposit's details.
                AlResponse.Success(response.check)
            }
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
        }
    }
}
