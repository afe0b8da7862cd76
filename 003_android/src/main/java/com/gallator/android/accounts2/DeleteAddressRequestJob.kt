package com.gallator.android.accounts2

import com.gallator.android.alcore.utils.Utils

internal class DeleteAddressRequestJob(private val holder: AccountsServiceImpl,
                       private val addressId: String,
                       private val addressLine: String,
                       private val addressType: String
){

    /**
     * Same delete as DeleteAddressJob, but the wrapped result is returned to the caller instead of
     * going to a callback.
     */
    suspend operator fun invoke() = Utils.safeCallAlResponse {
            holder.repository.deleteAddress(addressId,addressLine,addressType)
        }

}
