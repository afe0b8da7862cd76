/*
 * Runs a DeleteCardJob for the account and card inside Utils.safeCallAlResponse, then reports
 * the result to a DeleteCardSdkCallback on the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.DeleteCardSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentsServiceImpl.deleteCardRequest(
    token: String,
    accountUuid: String,
    cardUuid: String,
    callback: DeleteCardSdkCallback
) {
    val response = Utils.safeCallAlResponse { DeleteCardJob(sessionStore, token, accountUuid, cardUuid).invoke() }
    withContext(Dispatchers.Main) {
        // A success passes no data to onSuccess. An error becomes a pair from ErrorResponseMapper,
        // and both parts of that pair go to onEvent.
        when (response) {
            is AlResponse.Success -> callback.onSuccess()
            is AlResponse.Error -> with(ErrorResponseMapper.toErrorPair(response, apiClient)) {
                callback.onEvent(this.first, this.second)
            }
        }
    }
}
