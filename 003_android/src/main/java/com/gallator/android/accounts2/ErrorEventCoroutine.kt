package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.network.http.HttpErrors
import com.gallator.android.alcore.response.AlResponse
import kotlin.jvm.internal.Ref

/**
 * Reports an error response to the SDK listener and updates the screen state:
 * the finish state on HTTP 401, otherwise the error screen.
 */
internal class ErrorEventCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val result:    Ref.ObjectRef<AlResponse<*>>,
) {
    suspend fun run() {
        // Result must hold an AlResponse.Error, or this cast throws.
        val error    = result.element as AlResponse.Error
        val httpCode = error.metadata[EventMetadata.HTTP_CODE.key]
        // The error event is sent before any state change, in both branches below.
        val (eventName, eventMeta) = "error" to (error.metadata ?: emptyMap())
        AccountsSdk.eventListener?.onEvent(eventName, eventMeta)

        // HTTP 401 ends the flow. Any other code, or none, also sends a screen event and shows the
        // error screen.
        if (httpCode == (HttpErrors.ERROR_HTTP_401.code.toString())) {
            viewModel.screenState.value = FinishAction
        } else {
            AccountsSdk.eventListener?.onEvent("screen", mapOf(EventMetadata.SCREEN.key to "account-document_error"))
            viewModel.screenState.value = DocumentCaptureScreenState.ERROR
        }
    }
}
