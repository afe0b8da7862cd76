/*
 * Fetches a filtered, paged list of accounts through the repository store and turns the raw result
 * into an AlResponse. On success the JSON body is decoded as ListAccountsResponse and its accounts
 * list is returned. On a network error the exception is mapped via toMapper into AlResponse.Error.
 * The filters are fixed at construction, so each instance sends the same query every time it is
 * invoked.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.accounts.sdk.model.common.AccountStageModel
import com.gallator.android.accounts.sdk.model.common.AccountStatusModel
import com.gallator.android.accounts.sdk.model.common.AccountTypeModel
import com.gallator.android.accounts.sdk.model.core.ListAccountsResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

internal class FetchAccountsLambda(
    private val repository: Repositories,
    private val sessionToken: String,
    private val parentAccountUuid: String?,
    private val limit: Int?,
    private val offset: Int?,
    private val startDate: String?,
    private val endDate: String?,
    private val type: AccountTypeModel?,
    private val status: AccountStatusModel?,
    private val stage: AccountStageModel?,
    private val emailAddress: String?,
    private val phoneNumber: String?,
    private val externalId: String?
) {
    suspend operator fun invoke(): AlResponse<List<AccountDetailsModel>> {
        // Enum filters are sent by their constant names, and a null filter stays null. For
        // example, status = null passes null, while a set status passes its name.
        return when (val response = repository.store.listAccounts(
            sessionToken,
            parentAccountUuid,
            limit,
            offset,
            startDate,
            endDate,
            type?.name,
            status?.name,
            stage?.name,
            emailAddress,
            phoneNumber,
            externalId
        )) {
            is Resource.Success -> {
                // Any decode exception is caught and logged here, then collapsed to null.
                val accountResponse =
                    JsonConverter.JSON_BUILDER.runCatching {
                        decodeFromString(
                            ListAccountsResponse.serializer(),
                            response.data
                        )
                    }.onFailure { AlvLogger.e(it) }.getOrNull()
                if (accountResponse != null) {
                    AlResponse.Success(accountResponse.accounts)
                } else {
                    // A body that cannot be decoded is thrown as DataDecodeError instead of being
                    // returned as AlResponse.Error, so callers must catch it.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
