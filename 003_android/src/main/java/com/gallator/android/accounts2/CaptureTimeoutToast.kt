/*
 * In the CaptureDocument state, when manual capture is not allowed, this posts to the main handler
 * a task that runs after 60 seconds. The task restarts capture with true and shows a long toast.
 * In any other case nothing is scheduled.
 */
package com.gallator.android.accounts2

import android.content.Context
import android.widget.Toast

internal class CaptureTimeoutToast(
    private val captureController: DocumentCaptureViewModel,
    private val state: CaptureAction,
    private val context: Context,
    private val message: String,
) {
    suspend fun execute() {
        if ((state is CaptureDocument) && captureController.isManualCaptureAllowed().not()) {
            captureController.mainHandler.postDelayed({
                captureController.restartCapture(true)
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_LONG,
                ).show()
            }, 60000)
        }
    }
}
