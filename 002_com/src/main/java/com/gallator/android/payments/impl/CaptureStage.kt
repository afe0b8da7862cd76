/*
 * What a capture flow ends in: a check deposit (the images are uploaded) or a check capture (the
 * images go back to the host).
 */
package com.gallator.android.payments.impl

internal enum class CaptureStage {
    CHECK_DEPOSIT,
    CHECK_CAPTURE
}
