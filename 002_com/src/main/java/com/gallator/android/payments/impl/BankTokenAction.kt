/*
 * Sends a bank-token request to the payments API and turns the reply into an AlResponse holding a
 * bank account. The request is serialized with the shared JsonConverter.JSON_BUILDER and posted
 * under the given session token and account id. A successful reply is decoded as GetBankAccountResponse,
 * and only its bankAccount is returned. A transport-level Resource.Error becomes AlResponse.Error,
 * built from the exception's toMapper result.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.BankTokenRequest
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.payments.sdk.model.core.GetBankAccountResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class BankTokenAction(
    private val request: BankTokenRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountId: String
) {
    suspend fun execute(): AlResponse<BankAccountModel> {

        val bankAccountResponse = repository.api.createBankAccount(
            sessionToken,
            accountId,
            JsonConverter.JSON_BUILDER.encodeToString(request)
        )

        return when (bankAccountResponse) {
            is Resource.Success -> {
                // A body that cannot be decoded is logged and reported as a decode error
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString<GetBankAccountResponse>(bankAccountResponse.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }

                // The decode failure is thrown rather than returned, so callers need a catch
                // around execute as well as a check for AlResponse.Error.
                if (response != null) AlResponse.Success(response.bankAccount) else throw DataDecodeError()

            }
            is Resource.Error -> AlResponse.Error(bankAccountResponse.exception.toMapper())
        }
    }
}
