/*
 * Loads an account by session token and UUID and reports it to a GetAccountSdkCallback: the
 * repository call runs in the caller's coroutine context, and only the result delivery moves to
 * the main thread.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.GetAccountSdkCallback
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun loadAccountDetailsCoroutine(
    context: AccountsServiceImpl,
    sessionToken: String,
    accountUuid: String,
    callback: GetAccountSdkCallback
) {
    val response =
        Utils.safeCallAlResponse {
            context.repository.getAccount(
                sessionToken,
                accountUuid
            )
        }
    withContext(Dispatchers.Main) {
        accountDetailsCallbackCoroutine(response, callback, context)
    }
}
