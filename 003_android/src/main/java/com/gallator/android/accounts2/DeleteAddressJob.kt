/*
 * Deletes one address of an account through the holder's repository, wrapping the call with
 * Utils.safeCallAlResponse. It then hands the result, the callback and the holder to
 * DeleteAddressResultCoroutine, whose run step executes on the main dispatcher.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.DeleteAddressSdkCallback
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteAddressJob(private val holder: AccountsServiceImpl,
                       private val sessionToken: String,
                       private val accountUuid: String,
                       private val addressUuid: String,
                       private val callback: DeleteAddressSdkCallback
){

    suspend operator fun invoke() {
        val result = Utils.safeCallAlResponse {
            holder.repository.deleteAddress(sessionToken,accountUuid,addressUuid)
        }
        withContext(Dispatchers.Main){
            DeleteAddressResultCoroutine(result, callback,holder).run()
        }
    }

}
