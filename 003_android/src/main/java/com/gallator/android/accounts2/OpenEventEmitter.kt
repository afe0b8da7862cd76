package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk

internal class OpenEventEmitter(
    private val viewModel: ErrorEventViewModel
) {
    suspend fun emit() {
        // Resolves the tracker before the event is sent
        viewModel.tracker.value
        val (event, data) = "open" to null
        // No event is sent when no listener is registered, and the data is always null.
        AccountsSdk.eventListener?.onEvent(event, data)
    }
}
