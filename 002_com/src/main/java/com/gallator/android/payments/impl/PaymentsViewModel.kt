/*
 * Reports errors for the payments screens, with a check-deposit event tracker that is created only
 * on first use. A failure message is sent to the SDK-wide event listener as an "error" event.
 */
package com.gallator.android.payments.impl

import androidx.lifecycle.ViewModel
import com.gallator.android.payments.PaymentsSdk

internal open class PaymentsViewModel : ViewModel() {

    companion object {
        private fun createSession(): CheckDepositEventTracker =
            CheckDepositEventTracker(PaymentsEmptyState())
    }
    /**
     * The tracker is built on the first read of value, so it is never created if no error is
     * reported.
     */
    val session: Lazy<CheckDepositEventTracker> = lazy { createSession() }

    /**
     * Tells the listener that the capture flow opened; the tracker is created first.
     */
    fun replayLatestPaymentsEvent() {
        session.value
        PaymentsSdk.eventListener?.onEvent("open", null)
    }

    fun reportError(errorMessage: String) {
        // Reading session.value creates the tracker if it does not exist yet. The event goes to
        // PaymentsSdk.eventListener, and nothing is sent when that listener is null.
        session.value.apply {
            PaymentsSdk.eventListener?.onEvent(
                "error",
                mapOf(
                    "description" to "An error occurred",
                    "rawDescription" to errorMessage
                )
            )
        }
    }
}
