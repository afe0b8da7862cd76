/*
 * Sets a one-minute timer that restarts document capture and shows a toast. The timer is posted on
 * the view model's main handler. checkTimeout reads the UI state and the view model once, when
 * called, and the delayed action calls showTimeoutToast on the main thread.
 */
package com.gallator.android.payments.impl

import android.content.Context
import android.os.Handler
import android.widget.Toast
import kotlinx.coroutines.flow.StateFlow

internal class TimeoutToastCoroutine(
    private val viewModel: DocumentCaptureViewModel,
    private val uiState: StateFlow<PaymentsState>,
    private val context: Context,
    private val message: String
) {
    suspend fun checkTimeout() {
        // The timer is set only while the screen is in CaptureDocument and the view model says
        // capture should not happen now. Otherwise the call does nothing.
        if (uiState.value is CaptureDocument && !viewModel.shouldCaptureNow()) {
            val handler: Handler = viewModel.mainHandler
            // The delay is 60_000 milliseconds, which is 60 seconds. The state is not read again
            // when the delay ends.
            handler.postDelayed(
                {
                    showTimeoutToast(
                        viewModel = viewModel,
                        context = context,
                        message = message
                    )
                },
                60_000
            )
        }
    }

    companion object {
        private fun showTimeoutToast(
            viewModel: DocumentCaptureViewModel,
            context: Context,
            message: String
        ) {
            // Restarts capture with true before showing the message.
            viewModel.restartCapture(true)
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
