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
    private val sessionToken: String,
    private val walletUuid: String,
    private val externalId: String,
    private val currency: CurrencyModel,
    private val amount: Long,
    private val serviceFees: List<CheckServiceFeeModel>?,
    private val frontImage: String,
    private val backImage: String,
    private val callback: DepositCheckSdkCallback
) {
    suspend fun execute() {
        // The arguments are passed by position, so this order (externalId, currency, amount,
        // serviceFees, frontImage, backImage) must follow the parameter order of CheckRequest.
        val request = CheckRequest(
            externalId,
            currency,
            amount,
            serviceFees,
            frontImage,
            backImage
        )
        val response = Utils.safeCallAlResponse {
            DepositCheckJob(
                request = request,
                sessionStore = context.sessionStore,
                sessionToken = sessionToken,
                walletUuid = walletUuid
            ).execute()
        }

        withContext(Dispatchers.Main) {
            DepositCheckCallbackAction(response, callback, context = context)
                .execute()
        }
    }
}
