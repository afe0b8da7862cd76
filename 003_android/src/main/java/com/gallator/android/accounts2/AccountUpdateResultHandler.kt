/*
 * Routes a finished account-update response to the SDK callback. A success hands its data to
 * onSuccess as the updated account. An error becomes an "error" event whose metadata is built by
 * the service's mapper. handle() switches no thread, so the callback runs on whichever thread
 * calls it.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.UpdateAccountSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.response.AlResponse

internal class AccountUpdateResultHandler(
    private val response: AlResponse<*>,
    private val callback: UpdateAccountSdkCallback,
    private val context: AccountsServiceImpl
) {

    fun handle() {
        when (response) {
            is AlResponse.Success -> {
                // The data must be an AccountDetailsModel, since an unchecked cast to any other
                // type throws ClassCastException.
                callback.onSuccess(
                    account = response.data as AccountDetailsModel
                )
            }

            is AlResponse.Error -> {
                // Only the map half of the mapper's pair is kept; its first element is discarded.
                val metaData = context.mapper.buildErrorPair(response.metadata).second

                // The event type is always the literal "error"; the mapper only supplies the map.
                val (errorType, errorData) = Pair("error", metaData)

                callback.onEvent(
                    event = errorType,
                    metadata = errorData
                )
            }
        }
    }

}
