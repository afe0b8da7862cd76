/*
 * Fetches a page of wallets with WalletsListFetcher inside Utils.safeCallAlResponse, then reports
 * the outcome to a ListWalletsSdkCallback on the main thread. Success data goes to onSuccess, and
 * errors are mapped by ErrorResponseMapper into a pair for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListWalletsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsServiceImpl.listWalletsRequest(
    token: String,
    accountUuid: String,
    limit: Int?,
    offset: Int?,
    callback: ListWalletsSdkCallback
) {

    val response = Utils.safeCallAlResponse { WalletsListFetcher(sessionStore, token, accountUuid, limit, offset).fetch() }
    // The fetch runs on the caller's dispatcher, and only the callback delivery is moved to Main.
    withContext(Dispatchers.Main) {
        when (response) {
            is AlResponse.Success -> callback.onSuccess(response.data)
            is AlResponse.Error -> with(ErrorResponseMapper.toErrorPair(response, apiClient)) {
                callback.onEvent(this.first, this.second)
            }
        }
    }
}
