/*
 * Performs the same check fetch as ListChecksFetchTask but without a callback. run returns the
 * AlResponse from Utils.safeCallAlResponse directly on the caller's dispatcher, leaving the caller
 * to inspect Success or Error.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel

internal class ChecksRequestTask(
    private val context: PaymentsServiceImpl,
    private val token: String,
    private val reference: String,
    private val limit: Int?,
    private val offset: Int?,
    private val startDate: String?,
    private val endDate: String?
) {
    suspend fun run(): AlResponse<List<CheckDetailsModel>> {
        return Utils.safeCallAlResponse {
            // Null filters are passed unchanged to FetchChecksCall.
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
    }
}
