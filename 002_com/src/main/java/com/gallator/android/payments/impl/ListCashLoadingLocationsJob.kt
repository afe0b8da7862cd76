/*
 * Runs a cash-loading location search for a caller that wants a callback. It builds a
 * CashLoadingLocationsCall from the search inputs and the repository's session store, and turns it
 * into an AlResponse through Utils.safeCallAlResponse. It then passes that response to
 * ListCashLoadingLocationsDispatch on the main dispatcher. The job must be invoked from a
 * coroutine because its steps suspend.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListCashLoadingLocationsSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListCashLoadingLocationsJob(
    private val repository: PaymentsServiceImpl,
    private val sessionToken: String,
    private val postalCode: String?,
    private val latitude: String?,
    private val longitude: String?,
    private val radius: Double?,
    private val address: String?,
    private val limit: Int?,
    private val storeNetworkId: String?,
    private val locationsCallback: ListCashLoadingLocationsSdkCallback
) {
    suspend operator fun invoke() {
        val response = Utils.safeCallAlResponse(call =
            CashLoadingLocationsCall(
                repository.sessionStore,
                sessionToken,
                postalCode,
                latitude,
                longitude,
                radius,
                address,
                limit,
                storeNetworkId
            )
        )
        // The callback is always notified on the main thread.
        withContext(Dispatchers.Main) {
            // The trailing () invokes the dispatch object at once. withContext waits for this
            // block to finish, so the callback has run before invoke returns.
            ListCashLoadingLocationsDispatch(response, locationsCallback, repository)()
        }
    }
}
