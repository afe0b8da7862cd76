/*
 * Delivers an accounts-list result to a ListAccountsSdkCallback: Error metadata becomes an onEvent
 * call, and Success data goes to onSuccess.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.ListAccountsSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal suspend inline fun accountsListCallbackCoroutine(
    response: AlResponse<*>,
    callback: ListAccountsSdkCallback,
    context: AccountsServiceImpl
) {
    // The cast to List<AccountDetailsModel> checks only that data is a List, because element types
    // are not checked at runtime.
    when (response) {
        is AlResponse.Error -> {
            val errorEvent = context.mapper.buildErrorPair(response.metadata)
            callback.onEvent(errorEvent.first, errorEvent.second)
        }

        is AlResponse.Success -> callback.onSuccess(response.data as List<AccountDetailsModel>)
    }
}
