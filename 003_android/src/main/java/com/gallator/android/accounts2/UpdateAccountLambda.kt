/*
 * Performs one account update. The request is encoded to JSON and sent through the repository
 * store with the session token and account UUID, and the outcome is turned into an AlResponse. A
 * store error becomes AlResponse.Error through toMapper, while a success body is decoded into
 * AccountResponse and its account is wrapped in AlResponse.Success.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.accounts.sdk.model.core.AccountResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class UpdateAccountLambda(
    private val request: AccountUpdateRequest,
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String
) {

    suspend operator fun invoke(): AlResponse<AccountDetailsModel> {
        return when (val resource = repository.store.updateAccount(sessionToken, accountUuid, JsonConverter.JSON_BUILDER.encodeToString(request))) {
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
            is Resource.Success -> {
                // A body that fails to decode is logged and then thrown as DataDecodeError, so
                // callers get an exception here rather than an AlResponse.Error and must handle it
                // apart from store errors.
                val account = (runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString<AccountResponse>(resource.data)
                }.onFailure(AlvLogger::e).getOrNull() ?: throw DataDecodeError()).account
                AlResponse.Success(account)
            }
        }
    }
}
