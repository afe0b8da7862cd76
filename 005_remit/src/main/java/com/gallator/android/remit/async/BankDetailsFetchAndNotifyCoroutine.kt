/*
 * Fetches one bank's details by UUID and hands the outcome to an SDK callback. The request runs in
 * the caller's coroutine context, and only delivery moves to the main dispatcher, so the callback
 * methods run on Android's main thread.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.GetBankDetailsSdkCallback
import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BankDetailsFetchAndNotifyCoroutine(
    private val repository: RemitServiceImpl,
    private val sessionToken: String,
    private val bankUuid: String,
    private val callback: GetBankDetailsSdkCallback
) {

    suspend operator fun invoke() {

        val remitResponse = Utils.safeCallAlResponse {
            BankDetailsCall(repository.apiClient,sessionToken,bankUuid)()
        }

        withContext(Dispatchers.Main) {
            when(remitResponse){
                is AlResponse.Success<*> -> {
                    // The payload is cast without a type check, so data of any other type throws
                    // here, on the main thread, instead of reaching onSuccess.
                    callback.onSuccess(remitResponse.data as BankDetailsModel)
                }
                is AlResponse.Error -> {
                    val (error,metadata) =
                        repository.errorMapper.toErrorPair(remitResponse.metadata)
                    callback.onEvent(error, metadata)
                }
            }
        }
    }

}
