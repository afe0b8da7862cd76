/*
 * Delivers the result of a check-details fetch to the client's GetCheckSdkCallback, and is run as
 * the withContext(Dispatchers.Main) block from GetCheckLambda.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.GetCheckSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import kotlinx.coroutines.CoroutineScope

internal class GetCheckCallbackLambda(
    private val response: AlResponse<*>,
    private val callback: GetCheckSdkCallback,
    private val manager: PaymentsServiceImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Success must carry a CheckDetailsModel, because any other data type makes the cast
        // throw ClassCastException.
        when (response) {
            is AlResponse.Success<*> -> {
                // Корутина на main потоке, можно безопасно вызывать коллбеки
                callback.onSuccess(response.data as CheckDetailsModel)
            }

            is AlResponse.Error -> {
                // The client receives errors through onEvent, as the category and error pair that
                // ErrorResponseMapper.toErrorPair builds from the AlResponse.Error and the manager's apiClient.
                val (category, error) = ErrorResponseMapper.toErrorPair(response, manager.apiClient)
                callback.onEvent(category, error)
            }
        }
    }
}
