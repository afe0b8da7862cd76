/*
 * Fetches a page of checks and reports the outcome to a ListChecksSdkCallback. run builds a
 * FetchChecksCall from the stored filters and executes it inside Utils.safeCallAlResponse on the
 * caller's dispatcher. It then switches to the main dispatcher so that ListChecksResultHandler
 * invokes the callback there.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.ListChecksSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListChecksFetchTask(
    private val context: PaymentsServiceImpl,
    private val token: String,
    private val reference: String,
    private val limit: Int?,
    private val offset: Int?,
    private val startDate: String?,
    private val endDate: String?,
    private val callback: ListChecksSdkCallback
) {
    suspend fun run() {
        val response = Utils.safeCallAlResponse {
            // apiClient receives context.sessionStore, while the result handlers read
            // context.apiClient for error mapping.
            FetchChecksCall(
                apiClient = context.sessionStore,
                token = token,
                reference = reference,
                limit = limit,
                offset = offset,
                startDate = startDate,
                endDate = endDate
            ).execute()
        }

        withContext(Dispatchers.Main) {
            ListChecksResultHandler(
                response = response,
                listChecksCallback = callback,
                repository = context
            )()
        }
    }
}
