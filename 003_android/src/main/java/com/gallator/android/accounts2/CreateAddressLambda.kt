/*
 * Creates an address for an account in two stages. It first runs a validity check, then posts the
 * JSON-encoded request to the store. Only an InvalidAddress failure from the check stops the flow;
 * any other check outcome continues to the store call. A store error is mapped into
 * AlResponse.Error. A successful body that cannot be decoded is logged and then thrown as
 * DataDecodeError, not returned.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.client.request.AddressRequest
import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import com.gallator.android.accounts.sdk.model.core.AddressResponse
import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.error.data.InvalidAddress
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class CreateAddressLambda(
    private val owner: Repositories,
    private val request: AddressRequest,
    private val sessionToken: String,
    private val accountUuid: String
) {
    suspend operator fun invoke(): AlResponse<AddressDetailsModel> {
        // Check errors other than InvalidAddress, and any non-error result, are ignored here and
        // fall through to creation.
        when (val melissaRes = owner.melissa.assertAddressValidity(request)) {
            is Resource.Error -> {
                if (melissaRes.exception is InvalidAddress)
                    return AlResponse.Error(melissaRes.exception.toMapper())
            }
            else -> {}
        }
        val encoded = JsonConverter.JSON_BUILDER.encodeToString(request)
        return when (val result = owner.store.createAddress(sessionToken, accountUuid, encoded)) {
            is Resource.Success -> {
                val data = result.data
                // Decode failures are logged and turned into null, so the throw below stays the
                // single failure path for bad bodies.
                val addressRes = kotlin.runCatching {
                    JsonConverter.JSON_BUILDER.decodeFromString<AddressResponse>(data)
                }.getOrElse {
                    AlvLogger.e(it)
                    null
                }
                if (addressRes != null) AlResponse.Success(addressRes.address) else throw DataDecodeError()
            }
            is Resource.Error -> {
                AlResponse.Error(result.exception.toMapper())
            }
        }
    }
}
