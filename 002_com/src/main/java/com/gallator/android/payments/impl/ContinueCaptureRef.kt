/*
 * Leaves manual capture mode and returns the view model to Capture status.
 */
package com.gallator.android.payments.impl

internal fun DocumentCaptureViewModel.continueCaptureProcess() {
    captureState!!.manualCapture = false
    captureStateFlow.value = CaptureStatus.Capture
}
