/*
 * Payments state that holds only a CaptureConfig for document capture.
 */
package com.gallator.android.payments.impl

data class CaptureDocument(
    val captureInfo: CaptureConfig
) : PaymentsState
