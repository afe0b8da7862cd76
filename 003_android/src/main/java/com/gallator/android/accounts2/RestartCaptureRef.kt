/*
 * Callable that restarts capture with false on every invocation.
 */
package com.gallator.android.accounts2

internal class RestartCaptureRef(
    private val receiver: DocumentCaptureViewModel,
) : () -> Unit {
    override fun invoke() = receiver.restartCapture(false)
}
