/*
 * Turns a finished bank account activation response into callback calls. A success triggers
 * onSuccess with no data. An error is converted by toErrorPair, using the service's API client,
 * into the two arguments passed to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.ActivatePlaidBankAccountSdkCallback
import kotlinx.coroutines.CoroutineScope

internal class ActivatePlaidBankAccountResultHandler(
    private val response: AlResponse<Any>,
    private val callback: ActivatePlaidBankAccountSdkCallback,
    private val service: PaymentsServiceImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (response) {
            is AlResponse.Success -> callback.onSuccess()
            is AlResponse.Error -> {
                val errorPair = ErrorResponseMapper.toErrorPair(response, service.apiClient)
                callback.onEvent(errorPair.first, errorPair.second)
            }
        }
    }
}
