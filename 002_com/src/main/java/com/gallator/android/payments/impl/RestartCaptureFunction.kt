/*
 * A no-argument function object that calls restartCapture(false) on the given view model.
 */
package com.gallator.android.payments.impl

// Bound reference to DocumentCaptureViewModel::restartCapture
internal class RestartCaptureFunction(
    private val viewModel: DocumentCaptureViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.restartCapture(false)
    }
}
