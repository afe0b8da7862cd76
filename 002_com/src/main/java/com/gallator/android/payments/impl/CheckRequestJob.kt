/*
 * Builds a check-deposit request from the job's fields, encodes it to JSON and sends it with the
 * token and wallet id, all inside Utils.safeCallAlResponse. A successful reply is decoded into
 * DepositCheckResponse, and only its check part is returned as AlResponse.Success. If decoding
 * fails, the error is logged and DataDecodeError is thrown inside the safe-call block. A transport
 * failure becomes AlResponse.Error through toMapper.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.CheckRequest
import com.gallator.android.payments.sdk.model.core.DepositCheckResponse
import kotlinx.serialization.encodeToString
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

internal class CheckRequestJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val walletUuid: String,
    private val externalId: String,
    private val currency: CurrencyModel,
    private val amount: Long,
    private val serviceFees: List<CheckServiceFeeModel>?,
    private val frontImage: String,
    private val backImage: String,
) {

    suspend operator fun invoke(): AlResponse<CheckDetailsModel> {
        val apiManager = repository.sessionStore
        val requestBody = CheckRequest(externalId, currency, amount, serviceFees, frontImage, backImage)
        return Utils.safeCallAlResponse {
            val requestJson = JsonConverter.JSON_BUILDER.encodeToString(requestBody)
            val result = apiManager.api.createCheckDeposit(sessionToken, walletUuid, requestJson)
            when (result) {
                is Resource.Success -> {
                    // This assumes that Success carries a String; any other type throws here,
                    // inside the safe-call block.
                    val responseJson = result.data as String
                    // Any decode failure becomes null, so that the null check below is the only
                    // place that chooses DataDecodeError.
                    val model = try {
                        JsonConverter.JSON_BUILDER.decodeFromString(DepositCheckResponse.serializer(), responseJson)
                    } catch (t: Throwable) {
                        AlvLogger.e(t)
                        null
                    }
                    if (model != null) {
                        AlResponse.Success(model.check)
                    } else {
                        throw DataDecodeError()
                    }
                }
                is Resource.Error -> {
                    AlResponse.Error(result.exception.toMapper())
                }
            }
        }
    }
}
