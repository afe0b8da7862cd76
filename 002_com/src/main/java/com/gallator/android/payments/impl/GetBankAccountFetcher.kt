/*
 * Fetches one bank account through the session store's api.getBankAccount, keyed by account and
 * bank account ids. The raw string reply is decoded into GetBankAccountResponse and its bankAccount is
 * returned. Transport errors come back as AlResponse.Error, while a reply that fails to decode
 * throws DataDecodeError. GetBankAccountJob wraps this call in Utils.safeCallAlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.payments.sdk.model.core.GetBankAccountResponse

/**
 * Gets bank account info
 */
internal class GetBankAccountFetcher(
    private val repository: PaymentsApiHolder,
    private val authToken: String,
    private val accountId: String,
    private val bankAccountUuid: String,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetch(): AlResponse<BankAccountModel> {
        return when (val resource = repository.api.getBankAccount(authToken, accountId, bankAccountUuid)) {
            is Resource.Success -> {
                val response = resource.data

                // Decode failures are logged, then collapsed to null so the elvis throws
                // DataDecodeError instead of the parser's own exception.
                val requestResponse: GetBankAccountResponse = try {
                    JsonConverter.JSON_BUILDER.decodeFromString(GetBankAccountResponse.serializer(), response)
                } catch (exception: Throwable) {
                    AlvLogger.e(exception)
                    null
                } ?: throw DataDecodeError()
                AlResponse.Success(requestResponse.bankAccount)
            }
            is Resource.Error -> {
                // Errors are wrapped rather than thrown, with toMapper converting the exception
                // for ErrorResponseMapper later.
                AlResponse.Error(resource.exception.toMapper())
            }
        }
    }
}
