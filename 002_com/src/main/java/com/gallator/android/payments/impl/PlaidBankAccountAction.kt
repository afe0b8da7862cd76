/*
 * Sends a Plaid bank-account request to the payments API. The PlaidBankAccountRequest is encoded
 * with JsonConverter.JSON_BUILDER and posted under the session token and account id. A successful reply
 * is decoded as GetBankAccountResponse, and its bankAccount is returned. Transport errors come
 * back as AlResponse.Error, built from the exception's toMapper result.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.client.request.PlaidBankAccountRequest
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel
import com.gallator.android.payments.sdk.model.core.GetBankAccountResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class PlaidBankAccountAction(
    private val request: PlaidBankAccountRequest,
    private val repository: PaymentsApiHolder,
    private val sessionToken: String,
    private val accountId: String
) {
    suspend fun execute(): AlResponse<BankAccountModel> {

        val bankAccountResponse = repository.api.createPlaidBankAccount(
            sessionToken,
            accountId,
            JsonConverter.JSON_BUILDER.encodeToString(request)
        )

        return when (bankAccountResponse) {
            is Resource.Success -> {
                // Any Throwable from decoding, including one from a malformed or incomplete body,
                // is logged and turned into null.
                val response = try {
                    JsonConverter.JSON_BUILDER.decodeFromString<GetBankAccountResponse>(bankAccountResponse.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }

                // A null result is thrown as DataDecodeError instead of being returned, so execute
                // can end in an exception even though its declared result is AlResponse.
                if (response != null) AlResponse.Success(response.bankAccount) else throw DataDecodeError()
            }
            is Resource.Error -> AlResponse.Error(bankAccountResponse.exception.toMapper())
        }
    }
}
