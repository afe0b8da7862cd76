/*
 * Fetches a card through the session store's API and reports the outcome to a GetCardSdkCallback.
 * On success, the body is decoded into GetCardResponse and its card is passed to onSuccess. On
 * failure, the error is mapped into an event and data pair for onEvent. The network call and the
 * decoding run inside Utils.safeCallAlResponse on the caller's coroutine context, and only the
 * callback delivery moves to Dispatchers.Main.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.error.data.DataDecodeError
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.network.response.Resource
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.JsonConverter
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetCardSdkCallback
import com.gallator.android.payments.sdk.model.core.GetCardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCardLauncher constructor(
    private val holder: PaymentsServiceImpl,
    private val token: String,
    private val cardId: String,
    private val reference: String,
    private val callback: GetCardSdkCallback,
) {
    suspend operator fun invoke() {

        // Everything inside this block, including the DataDecodeError thrown below, is turned into
        // an AlResponse by safeCallAlResponse before any callback runs.
        val value = Utils.safeCallAlResponse {
            val raw = holder.sessionStore.api.getCard(
                token,
                cardId,
                reference
            )

            when (raw) {
                is Resource.Success -> {
                    // Decoding failures are logged and treated as a missing body
                    val res = try {
                        JsonConverter.JSON_BUILDER.decodeFromString(GetCardResponse.serializer(), raw.data)
                    } catch (e: Throwable) {
                        AlvLogger.e(e)
                        null
                    }
                    // If decoding failed, res is null and DataDecodeError is thrown. A malformed
                    // body is therefore logged once and then raised, and it never yields a Success
                    // without a card.
                    AlResponse.Success((res ?: throw DataDecodeError()).card)
                }
                is Resource.Error -> {
                    AlResponse.Error(raw.exception.toMapper())
                }
            }
        }
        // The callbacks run on the main thread, but only after the request and decoding have fully
        // finished on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            when (value) {
                is AlResponse.Success -> {
                    callback.onSuccess(value.data)
                }
                is AlResponse.Error -> {
                    // toErrorPair uses holder.apiClient to turn the error into the event and
                    // payload that onEvent takes.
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
