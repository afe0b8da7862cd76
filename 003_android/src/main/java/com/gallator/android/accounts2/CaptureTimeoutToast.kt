package com.gallator.android.accounts2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State

internal class CaptureTimeoutToast(
    private val captureController: DocumentCaptureViewModel,
    private val stateFlow: State<CaptureAction>,
    private val context: Context,
    private val message: String,
) {
    suspend fun execute() {
        // Checked once at call time: schedules only during document capture when manual capture is
        // not allowed; the delay is 60000 ms, one minute.
        if ((stateFlow.value is CaptureDocument) && captureController.isManualCaptureAllowed().not()) {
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
