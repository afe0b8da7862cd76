package com.gallator.android.accounts2

internal class ContinueCaptureRef(
    private val receiver: DocumentCaptureViewModel,
) : () -> Unit {
    override fun invoke() {
        // Manual mode is cleared before the screen moves to Next.
        receiver.captureState!!.manualCapture = false
        receiver.screenState.value = CaptureAction.Next
    }
}
