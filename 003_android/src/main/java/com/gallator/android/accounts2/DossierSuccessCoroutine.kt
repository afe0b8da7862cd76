package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.alcore.response.AlResponse

/**
 * Notifies the SDK listener of a successful dossier call, according to the capture feature.
 */
internal class DossierSuccessCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val result:    AlResponse<*>,
) {
    suspend operator fun invoke() {
        // Valid only after a success: result must hold an AlResponse.Success with
        // DossierDetailsModel data, or these casts throw.
        val response = result as AlResponse.Success<*>
        val data = response.data as DossierDetailsModel

        // The feature picks the callback. Nothing is sent for any other mode, or when the listener is
        // not a DossierUploadSdkCallback.
        when (viewModel.captureState!!.feature) {
            CaptureFeature.CREATE_DOSSIER ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onCreateSuccess(data)
            CaptureFeature.UPDATE_DOSSIER ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onUpdateSuccess(data)
            CaptureFeature.REPLACE_DOSSIER ->
                (AccountsSdk.eventListener as? DossierUploadSdkCallback)?.onReplaceSuccess(data)
            else -> Unit
        }
    }
}
