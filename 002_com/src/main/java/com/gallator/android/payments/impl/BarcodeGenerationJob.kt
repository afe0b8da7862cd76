/*
 * Generates a barcode for the source id by running GenerateBarcodeFetcher inside
 * Utils.safeCallAlResponse. It then switches to the main dispatcher so that the callback always
 * runs there. A success is passed on as BarcodeDetailsModel. An error becomes a code and message
 * pair through toErrorPair with repository.apiClient and goes to onEvent.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GenerateBarcodeSdkCallback
import com.gallator.android.payments.sdk.model.client.request.BarcodeRequest
import com.gallator.android.payments.sdk.model.client.response.BarcodeDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BarcodeGenerationJob(
    private val repository: PaymentsServiceImpl,
    private val sourceId: String,
    private val request: BarcodeRequest,
    private val callback: GenerateBarcodeSdkCallback
) {
    suspend operator fun invoke() {
        val apiManager = repository.sessionStore
        val response = Utils.safeCallAlResponse {
            GenerateBarcodeFetcher(
                request, apiManager, sourceId
            ).fetch()
        }
        // Deliver the result on the main thread
        withContext(Dispatchers.Main) {
            when (response) {
                is AlResponse.Success -> {
                    // This cast happens after the safe-call block, so an unexpected data type
                    // throws here rather than becoming an AlResponse.Error.
                    callback.onSuccess(response.data as BarcodeDetailsModel)
                }
                is AlResponse.Error -> {
                    val (code, message) = ErrorResponseMapper.toErrorPair(response, repository.apiClient)
                    callback.onEvent(code, message)
                }
            }
        }
    }
}
