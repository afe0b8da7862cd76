package com.gallator.android.accounts2

import androidx.lifecycle.ViewModel
import com.gallator.android.accounts.AccountsSdk

/**
 * Errors go out as one "error" event carrying description and rawDescription. Nothing is sent when
 * AccountsSdk.eventListener is null.
 */
internal open class ErrorEventViewModel : ViewModel() {

    companion object {
        /**
         * Creates a [DocumentScreenMapper] backed by a new [Accounts].
         *
         * @return A [DocumentScreenMapper] instance.
         */
        private fun createTracker() =
            DocumentScreenMapper(Accounts())
    }

    /**
     * Lazy-initialized instance of the [DocumentScreenMapper]
     * responsible for mapping error to events.
     *
     */
    internal val tracker: Lazy<DocumentScreenMapper> = lazy {
        // This runs on the first read of tracker.value, so each view model builds at most one
        // mapper.
        createTracker()
    }

    /**
     * Reports an error event to the SDK's event listener, if one is set.
     *
     * @param errorMessage The error message to be reported.
     */
    fun reportError(errorMessage: String) {

        /*Make sure the tracker is created*/
        tracker.value

        /*Map the details*/
        val details = mapOf(
            "description" to "An error occurred",
            "rawDescription" to errorMessage
        )
        /*Build the event*/
        val analyticsEvent = "error" to details

        /*Retrieve the event callback.*/
        val eventListener = AccountsSdk.eventListener

        /*Send the event.*/
        eventListener?.onEvent(
            analyticsEvent.first,
            analyticsEvent.second
        )

    }

}
