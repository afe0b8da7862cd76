/*
 * Carries a single CaptureInfo as a CaptureAction value, compared by its contents.
 */
package com.gallator.android.accounts2

internal data class CaptureDocument(val captureInfo: CaptureInfo) : CaptureAction
