/*
 * Delivers a single-account result to a GetAccountSdkCallback: Error metadata becomes an onEvent
 * call, and Success data goes to onSuccess.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.GetAccountSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal suspend inline fun accountDetailsCallbackCoroutine(
    response: AlResponse<*>,
    callback: GetAccountSdkCallback,
    context: AccountsServiceImpl
) {
    // Success data must be a non-null AccountDetailsModel, or the cast throws before onSuccess
    // runs.
    when (response) {
        is AlResponse.Error -> {
            val errorEvent = context.mapper.buildErrorPair(response.metadata)
            callback.onEvent(errorEvent.first, errorEvent.second)
        }

        is AlResponse.Success -> callback.onSuccess(response.data as AccountDetailsModel)
    }
}
