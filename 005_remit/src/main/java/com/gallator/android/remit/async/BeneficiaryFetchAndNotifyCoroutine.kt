/*
 * Fetches one beneficiary of an account and reports the outcome to an SDK callback.
 * BeneficiaryFetcher is built from the session token and both UUIDs, and its fetch runs in the
 * caller's coroutine context. The resulting AlResponse is then handled on the main dispatcher.
 */
package com.gallator.android.remit.async

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.remit.sdk.callback.GetBeneficiarySdkCallback
import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BeneficiaryFetchAndNotifyCoroutine(
        private val repository: RemitServiceImpl,
        private val sessionToken:String,
        private val accountUuid:String,
        private val beneficiaryUuid: String,
        private val callback: GetBeneficiarySdkCallback
        ) {

    suspend operator fun invoke() {

        val remitResponse = Utils.safeCallAlResponse {
            BeneficiaryFetcher(repository.apiClient, sessionToken, accountUuid,beneficiaryUuid).fetch()
        }

        withContext(Dispatchers.Main) {
            when(remitResponse){
                is AlResponse.Success<*> -> {
                    callback.onSuccess(remitResponse.data as BeneficiaryDetailsModel)
                }
                is AlResponse.Error -> {
                    // The repository's error mapper turns the error metadata into an event name
                    // and a string map before onEvent is called.
                    val (error,metadata) = repository.errorMapper.toErrorPair(remitResponse.metadata)
                    callback.onEvent(error, metadata)
                }
            }
        }

    }

}
