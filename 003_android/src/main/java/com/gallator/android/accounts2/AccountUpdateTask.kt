/*
 * Sends an account update for one account id and type, then reports the outcome to the caller's
 * callback. The request runs inside Utils.safeCallAlResponse on the coroutine's current context.
 * Only the delivery of the result is moved to the Main dispatcher. Unlike
 * AccountUpdateResultHandler, error metadata here goes to the callback without passing through a
 * mapper.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.callback.UpdateAccountSdkCallback
import com.gallator.android.accounts.sdk.model.client.request.AccountUpdateRequest
import com.gallator.android.accounts.sdk.model.client.response.AccountDetailsModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountUpdateTask(
    private val context: AccountContext,
    private val accountId: String,
    private val accountType: String,
    private val request: AccountUpdateRequest,
    private val callback: UpdateAccountSdkCallback
) {

    suspend fun execute() {
        // The request call is built and invoked inside the wrapper, so the network work stays on
        // the caller's dispatcher.
        val alResponse = Utils.safeCallAlResponse {
            AccountUpdateRequestCall(
                request = request,
                service = context.service,
                accountId = accountId,
                accountType = accountType
            ).invoke()
        }
        // The callbacks run on Main, so listeners can touch the UI directly.
        withContext(Dispatchers.Main) {
            when (alResponse) {
                is AlResponse.Success -> {
                    callback.onSuccess(
                        account = alResponse.data as AccountDetailsModel
                    )
                }

                is AlResponse.Error -> {
                    // Null metadata becomes an empty map, so onEvent never receives null.
                    val metaData = alResponse.metadata ?: emptyMap()
                    val (errorType, errorData) = Pair("error", metaData)

                    callback.onEvent(
                        event = errorType,
                        metadata = errorData
                    )
                }
            }

        }
    }
}
