/*
 * Deletes one address, identified by the account and address UUIDs, through the store using the
 * session token, and turns the resulting Resource into an AlResponse.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse

/** Performs the request and reports success without a payload. */
class EmptyResponseLambda(
    val repository: Repositories,
    val sessionToken: String,
    val accountUuid: String,
    val addressUuid: String
) : suspend () -> AlResponse<Any> {
    /**
     * A success carries a new Any() as its payload because the response data is not read. An error
     * keeps its exception, converted by toMapper.
     */
    override suspend operator fun invoke(): AlResponse<Any> =
        when (val res =
            repository.store.deleteAddress(sessionToken, accountUuid, addressUuid)) {
            is Resource.Error -> AlResponse.Error(
                res.exception.toMapper()
            )
            is Resource.Success -> AlResponse.Success(
                Any()
            )
        }
}
