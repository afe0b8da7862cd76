/*
 * Requests a page of bank accounts and reports the result through a callback on the main thread.
 * Every filter and paging argument is nullable and is passed unchanged to fetchBankAccounts.
 * That call's response is wrapped by Utils.safeCallAlResponse, then branched on as Success or
 * Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListBankAccountsSdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListBankAccountsCoroutine(
    private val service: PaymentsServiceImpl,
    private val sessionToken: String,
    private val accountUuid: String,
    private val limit: Int?,
    private val offset: Int?,
    private val callback: ListBankAccountsSdkCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val apiSessionStore = service.sessionStore

        val data = Utils.safeCallAlResponse {
            apiSessionStore.fetchBankAccounts(
                sessionToken = sessionToken,
                accountUuid = accountUuid,
                limit = limit,
                offset = offset,
            )
        }

        // Only the callback calls are moved to the main dispatcher here; the request itself runs
        // before this switch.
        withContext(Dispatchers.Main) {
            when (data) {
                is AlResponse.Success -> {
                    callback.onSuccess(data.data as List<Nothing>)
                }

                is AlResponse.Error -> {
                    // Errors become a pair through the service's API client, and its first and
                    // second parts become the two onEvent arguments.
                    val errorPair = ErrorResponseMapper.toErrorPair(data, service.apiClient)
                    callback.onEvent(errorPair.first, errorPair.second)
                }
            }
        }
    }
}
