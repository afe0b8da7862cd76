/*
 * A no-argument function object that, when invoked, sets the view model's captureStateFlow to
 * CaptureStatus.
 */
package com.gallator.android.payments.impl

// Bound reference to DocumentCaptureViewModel::captureCancel
internal class CaptureCancelFunction(
    private val viewModel: DocumentCaptureViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.captureStateFlow.value = CaptureStatus
    }
}
