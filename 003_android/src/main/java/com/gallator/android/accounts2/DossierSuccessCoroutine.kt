package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse
import kotlin.jvm.internal.Ref

/**
 * Notifies the SDK listener of a successful dossier call, according to the capture mode.
 */
internal class DossierSuccessCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val result:    Ref.ObjectRef<AlResponse<*>>,
) {
    suspend fun run() {
        // Valid only after a success: result must hold an AlResponse.Success with
        // DossierDetailsModel data, or these casts throw.
        val response = result.element as AlResponse.Success<*>
        val data = response.data as DossierDetailsModel

        // The mode picks the callback. Nothing is sent for any other mode, or when the listener is
        // not a DossierUploadSdkCallback.
        when (viewModel.captureState.mode) {
            CaptureMode.CREATE ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onCreateSuccess(data)
            CaptureMode.UPDATE ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onUpdateSuccess(data)
            CaptureMode.REPLACE ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onReplaceSuccess(data)
            else -> Unit
        }
    }
}
