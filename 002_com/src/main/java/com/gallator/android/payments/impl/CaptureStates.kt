/*
 * The states of the document capture flow that the capture page renders (besides CaptureDocument,
 * UploadCaptureState and CaptureErrorState): Idle before setup, Done when the route is rebuilt for the
 * next (or the same) document, TryAgainState after a failed upload, CheckCapturedState when the
 * flow is finished, CaptureStatus when the user cancels, and CaptureStatus.Capture when the user
 * retries after a failed upload.
 */
package com.gallator.android.payments.impl

internal sealed interface CaptureStepState : PaymentsState {
    object Idle : CaptureStepState
    object Done : CaptureStepState
}

internal object TryAgainState : PaymentsState

internal object CheckCapturedState : PaymentsState

internal object CaptureStatus : PaymentsState {
    object Capture : PaymentsState
}
