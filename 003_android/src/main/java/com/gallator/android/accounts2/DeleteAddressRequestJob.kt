/*
 * Sends the same delete-address request as DeleteAddressJob but without a callback: invoke returns
 * the result of Utils.safeCallAlResponse directly to the caller, on whatever dispatcher the caller
 * uses.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.utils.Utils

internal class DeleteAddressRequestJob(private val holder: AccountsServiceImpl,
                       private val sessionToken: String,
                       private val accountUuid: String,
                       private val addressUuid: String
){

    suspend operator fun invoke() = Utils.safeCallAlResponse {
            holder.repository.deleteAddress(sessionToken,accountUuid,addressUuid)
        }

}
