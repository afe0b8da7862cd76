/*
 * Delivers the result of a card update to the client's UpdateCardSdkCallback, and is run as the
 * withContext(Dispatchers.Main) block from UpdateCardJob.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.UpdateCardSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CardDetailsModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateCardCallbackLambda(
    private val response: AlResponse<*>,
    private val callback: UpdateCardSdkCallback,
    private val manager: PaymentsServiceImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Success must carry a CardDetailsModel, because any other data type makes the cast
        // throw ClassCastException.
        when (response) {
            is AlResponse.Success<*> -> {
                // Корутина на main потоке, можно безопасно вызывать коллбеки
                callback.onSuccess(response.data as CardDetailsModel)
            }

            is AlResponse.Error -> {
                // ErrorResponseMapper.toErrorPair builds the category and error that onEvent reports, using the
                // AlResponse.Error and the manager's apiClient.
                val (category, error) = ErrorResponseMapper.toErrorPair(response, manager.apiClient)
                callback.onEvent(category, error)
            }
        }
    }
}
