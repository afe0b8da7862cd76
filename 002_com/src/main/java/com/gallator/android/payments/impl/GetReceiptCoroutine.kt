/*
 * Reads a transaction's receipt with ReceiptResponseDecoder inside Utils.safeCallAlResponse, then
 * hands the result to receiptResultCoroutine on the main thread.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.callback.GetReceiptSdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetReceiptCoroutine(
    private val service: PaymentsServiceImpl,
    private val token: String,
    private val transactionId: String,
    private val callback: GetReceiptSdkCallback,
) {
    suspend operator fun invoke() {
        val response = Utils.safeCallAlResponse { ReceiptResponseDecoder(service.sessionStore, token, transactionId)() }
        withContext(Dispatchers.Main) {
            service.receiptResultCoroutine(response, callback)
        }
    }
}
