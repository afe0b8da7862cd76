/*
 * Performs one address update. The request is encoded to JSON and sent through the repository
 * store together with the session token, account UUID and address UUID. A store error becomes
 * AlResponse.Error through toMapper, and a success body is decoded into AddressResponse, whose
 * address is wrapped in AlResponse.Success.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AddressUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.accounts.sdk.model.core.AddressResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class UpdateAddressLambda(
    private val request: AddressUpdateRequest,
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String,
    private val addressUuid: String
) {

    suspend operator fun invoke(): AlResponse<AddressDetailsModel> {
        return when (val resource = repository.store.updateAddress(sessionToken, accountUuid, addressUuid, JsonConverter.JSON_BUILDER.encodeToString(request))) {
            is Resource.Error -> AlResponse.Error(resource.exception.toMapper())
            is Resource.Success -> {
                // A decoding failure is logged and rethrown as DataDecodeError instead of being
                // returned as AlResponse.Error, so the caller must catch this exception apart from
                // store errors.
                val address = (runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString<AddressResponse>(resource.data)
                }.onFailure(AlvLogger::e).getOrNull() ?: throw DataDecodeError()).address
                AlResponse.Success(address)
            }
        }
    }
}
