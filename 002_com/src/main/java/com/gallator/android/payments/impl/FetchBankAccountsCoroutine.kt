/*
 * Lists the bank accounts for an account one page at a time, and turns the API Resource
 * into an AlResponse. A success body is decoded as ListBankAccountsResponse, and an API error is
 * mapped into AlResponse.Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.payments.sdk.model.core.ListBankAccountsResponse
import com.gallator.android.payments.sdk.model.client.response.BankAccountModel

internal suspend fun PaymentsApiHolder.fetchBankAccounts(
    sessionToken: String,
    accountUuid: String,
    limit: Int?,
    offset: Int?,
): AlResponse<List<BankAccountModel>> {
    // A null limit or offset is passed on to the API unchanged.
    val response = api.listBankAccounts(
        sessionToken,
        accountUuid,
        limit,
        offset,
    )

    return when (response) {
        is Resource.Success -> {
            // Decoding failures are logged and reported as DataDecodeError
            val decoded = try {
                JsonConverter.JSON_BUILDER.decodeFromString(ListBankAccountsResponse.serializer(), response.data)
            } catch (e: Throwable) {
                AlvLogger.e(e)
                null
            }
            decoded
                ?.let { AlResponse.Success(it.bankAccounts) }
                ?: throw DataDecodeError()
        }

        is Resource.Error -> AlResponse.Error(response.exception.toMapper())
    }
}
