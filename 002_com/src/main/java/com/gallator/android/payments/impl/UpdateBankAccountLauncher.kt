/*
 * Runs a bank account update through UpdateBankAccountLambda and reports the outcome to an
 * UpdateBankAccountSdkCallback. The lambda gets the session store, sessionToken, bankAccountId and
 * request. The work is wrapped in Utils.safeCallAlResponse on the calling context. Delivery then
 * switches to Dispatchers.Main: a success passes its data to onSuccess, and an error becomes an
 * event pair for onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.UpdateBankAccountSdkCallback
import com.gallator.android.payments.sdk.model.client.request.UpdateBankAccountRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateBankAccountLauncher constructor(
    private val holder: PaymentsServiceImpl,
    private val sessionToken: String,
    private val bankAccountId: String,
    private val request: UpdateBankAccountRequest,
    private val callback: UpdateBankAccountSdkCallback,
) {
    suspend operator fun invoke() {

        val value = Utils.safeCallAlResponse {
            UpdateBankAccountLambda(
                request = request,
                repository = holder.sessionStore,
                sessionToken = sessionToken,
                bankAccountId = bankAccountId,
            )()
        }
        // Only the finished AlResponse crosses to the main thread, so the callbacks never run
        // while the update is still in progress.
        withContext(Dispatchers.Main) {
            when (value) {
                is AlResponse.Success -> {
                    callback.onSuccess(value.data)
                }
                is AlResponse.Error -> {
                    val (event, data) = ErrorResponseMapper.toErrorPair(
                        value,
                        holder.apiClient
                    )
                    callback.onEvent(event, data)
                }
            }
        }
    }
}
