/*
 * Fetches one account from the repository's store and turns the outcome into an AlResponse. A
 * success body is parsed as AccountResponse JSON and its account is returned, while a store error
 * becomes AlResponse.Error through toMapper.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.accounts.sdk.model.core.AccountResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

/**
 * Owner and both identifiers are fixed at construction, so each invoke() call repeats the same
 * fetch.
 */
internal class AccountResponseDecoder(
    private val owner: Repositories,
    private val sessionToken: String,
    private val accountUuid: String
) {

    suspend operator fun invoke(): AlResponse<AccountDetailsModel> =
        when (
            val retrieveResource = owner.store.getAccount(
                sessionToken = sessionToken,
                accountUuid = accountUuid
            )
        ) {
            is Resource.Success -> {
                /*A body that fails to decode is logged and treated as missing*/
                val decoded = try {
                    val json = JsonConverter.JSON_BUILDER
                    json.decodeFromString(AccountResponse.serializer(), retrieveResource.data)
                } catch (e: Throwable) {
                    AlvLogger.e(e)
                    null
                }
                if (decoded != null) {
                    AlResponse.Success(decoded.account)
                } else {
                    // A body that will not parse reaches the caller as a thrown DataDecodeError,
                    // not as an AlResponse.Error value.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> AlResponse.Error(retrieveResource.exception.toMapper())
        }

}
