/*
 * Invoking it sets the capture view model's screen state to Cancel.
 */
package com.gallator.android.accounts2

internal class CaptureCancelRef(
    private val receiver: DocumentCaptureViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.screenState.value = CaptureAction.Cancel
    }
}
