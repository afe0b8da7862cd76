/*
 * Updates one bank account of an owner. The UpdateBankAccountRequest is encoded to JSON and sent
 * with sessionToken and bankAccountId, and the reply becomes an AlResponse. A transport error is
 * returned as AlResponse.Error, converted by toMapper. A successful body is parsed as
 * GetBankAccountResponse, and only its bankAccount is returned.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.UpdateBankAccountRequest
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.payments.sdk.model.core.GetBankAccountResponse

class UpdateBankAccountLambda(
    private val request: UpdateBankAccountRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val bankAccountId: String
) {

    suspend operator fun invoke(): AlResponse<BankAccountModel> {

        // The request goes out as a string, so it is encoded first with the shared JSON_BUILDER
        // settings.
        val dataString = JsonConverter.JSON_BUILDER.encodeToString(
            UpdateBankAccountRequest.serializer(),
            request
        )
        return when (val response = repository.api.updateBankAccount(
            sessionToken,
            bankAccountId,
            dataString
        )) {
            is Resource.Error -> {
                AlResponse.Error(response.exception.toMapper())
            }
            is Resource.Success -> {
                // A parse exception is logged and turned into null, and the elvis then throws
                // DataDecodeError. Bad JSON therefore reaches the caller as an exception rather
                // than as an AlResponse.Error.
                val data = kotlin.runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString(GetBankAccountResponse.serializer(), response.data)
                }.getOrElse {
                    AlvLogger.e(it)
                    null
                } ?: throw DataDecodeError()

                AlResponse.Success(data.bankAccount)
            }
        }
    }
}
