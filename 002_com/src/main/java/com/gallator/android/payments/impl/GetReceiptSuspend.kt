/*
 * Callback-free counterpart of GetReceiptCoroutine: returns the receipt's AlResponse.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.response.ReceiptModel

/**
 * Holds the token and transaction id for one receipt request, so each invoke fetches the same
 * receipt again.
 */
internal class GetReceiptSuspend(
    private val service: PaymentsServiceImpl,
    private val token: String,
    private val transactionId: String,
) {
    /**
     * A fresh ReceiptResponseDecoder is built from service.sessionStore on each call, and its
     * result comes back through Utils.safeCallAlResponse with no callback and no switch to the
     * main dispatcher.
     */
    suspend operator fun invoke(): AlResponse<ReceiptModel> =
        Utils.safeCallAlResponse { ReceiptResponseDecoder(service.sessionStore, token, transactionId)() }
}
