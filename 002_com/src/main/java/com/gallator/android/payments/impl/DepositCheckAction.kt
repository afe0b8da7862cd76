/*
 * Submits a check deposit and reports the result to the app's DepositCheckSdkCallback. The
 * separate parameters are packed into a CheckRequest, which DepositCheckJob sends with the
 * service's sessionStore inside Utils.safeCallAlResponse. The resulting AlResponse is then handed
 * to DepositCheckCallbackAction on the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.DepositCheckSdkCallback
import com.gallator.android.payments.sdk.model.client.request.CheckRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel

internal class DepositCheckAction(
    private val context: PaymentsServiceImpl,
    private val clientId: String,
    private val accountId: String,
    private val sourceId: String,
    private val currency: CurrencyModel,
    private val amount: Long,
    private val items: List<CheckServiceFeeModel>?,
    private val description: String,
    private val reference: String,
    private val callback: DepositCheckSdkCallback
) {
    suspend fun execute() {
        // The arguments are passed by position, so this order (source, currency, amount, items,
        // description, reference) must follow the parameter order of CheckRequest.
        val request = CheckRequest(
            sourceId,
            currency,
            amount,
            items,
            description,
            reference
        )
        val response = Utils.safeCallAlResponse {
            DepositCheckJob(
                request = request,
                sessionStore = context.sessionStore,
                clientId = clientId,
                accountId = accountId
            ).execute()
        }

        withContext(Dispatchers.Main) {
            DepositCheckCallbackAction(response, callback, context = context)
                .execute()
        }
    }
}
