/*
 * Extends the shared event callback with a success hook that receives a list of
 * DocumentCaptureDetailsModel, which may hold several captured documents.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface DocumentCaptureSdkCallback: AccountsSdkCallback {
    fun onSuccess(documents: List<DocumentCaptureDetailsModel>)
}
