/*
 * Deletes a bank account through the session store and reports the outcome to the SDK callback on
 * the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.DeleteBankAccountSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteBankAccountCoroutine(
    repository: PaymentsServiceImpl,
    sessionToken: String,
    accountUuid: String,
    bankAccountUuid: String,
    callback: DeleteBankAccountSdkCallback
) {
    val sessionStore = repository.sessionStore
    val alResponse = Utils.safeCallAlResponse {
        DeleteBankAccountJob(sessionStore, sessionToken, accountUuid, bankAccountUuid).invoke()
    }
    withContext(Dispatchers.Main) {
        // Success carries no payload to pass on. An error is mapped with the API client into a
        // pair, whose first and second values become the two arguments of onEvent.
        when (alResponse) {
            is AlResponse.Success -> {
                callback.onSuccess()
            }

            is AlResponse.Error -> {
                val pair = ErrorResponseMapper.toErrorPair(alResponse, repository.apiClient)
                callback.onEvent(pair.first, pair.second)
            }
        }
    }
}
