package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.network.http.HttpErrors
import com.gallator.android.alcore.response.AlResponse

/**
 * Reports an error response to the SDK listener and updates the screen state:
 * the finish state on HTTP 401, otherwise the error screen.
 */
internal class ErrorEventCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val result:    AlResponse<*>,
) {
    suspend operator fun invoke() {
        // Result must hold an AlResponse.Error, or this cast throws.
        val error    = result as AlResponse.Error
        val httpCode = error.metadata[EventMetadata.HTTP_CODE.key]
        // The error event is sent before any state change, in both branches below.
        // Error metadata comes from AlError.toMapper, whose values are never null.
        @Suppress("UNCHECKED_CAST")
        val (eventName, eventMeta) = "error" to (error.metadata ?: emptyMap()) as Map<String, String>
        AccountsSdk.eventListener?.onEvent(eventName, eventMeta)

        // HTTP 401 ends the flow. Any other code, or none, also sends a screen event and shows the
        // error screen.
        if (httpCode == (HttpErrors.ERROR_HTTP_401.code.toString())) {
            viewModel.screenState.value = CaptureAction.Finish
        } else {
            AccountsSdk.eventListener?.onEvent("screen", mapOf(EventMetadata.SCREEN.key to "account-document_error"))
            viewModel.screenState.value = CaptureAction.Error
        }
    }
}
