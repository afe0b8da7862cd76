/*
 * Lists the addresses of one account. It calls listAddresses on the repository store with the
 * session token and account UUID, then decodes a successful JSON body as ListAddressesResponse and
 * returns its addresses. A network error becomes AlResponse.Error through toMapper.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.accounts.sdk.model.core.ListAddressesResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter

internal class FetchAddressesLambda(
    private val repository: Repositories,
    private val sessionToken: String,
    private val accountUuid: String
) {
    suspend operator fun invoke(): AlResponse<List<AddressDetailsModel>> {
        return when (val response = repository.store.listAddresses(
            sessionToken,
            accountUuid
        )) {
            is Resource.Success -> {
                // Any decode exception is logged and collapsed to null here.
                val addressResponse =
                    JsonConverter.JSON_BUILDER.runCatching {
                        decodeFromString(
                            ListAddressesResponse.serializer(),
                            response.data
                        )
                    }.onFailure { AlvLogger.e(it) }.getOrNull()
                if (addressResponse != null) {
                    AlResponse.Success(addressResponse.addresses)
                } else {
                    // Undecodable data throws DataDecodeError out of invoke instead of producing
                    // an error response.
                    throw DataDecodeError()
                }
            }
            is Resource.Error -> AlResponse.Error(response.exception.toMapper())
        }
    }
}
