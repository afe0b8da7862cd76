/*
 * Runs the barcode fetch inside Utils.safeCallAlResponse and returns the AlResponse to the caller,
 * with no thread switch or callback.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.client.request.BarcodeRequest

internal class GenerateBarcodeJob(
    private val component: PaymentsServiceImpl,
    private val authToken: String,
    private val request: BarcodeRequest
) {
    suspend fun run() = Utils.safeCallAlResponse {
        GenerateBarcodeFetcher(request, component.sessionStore, authToken).fetch()
    }
}
