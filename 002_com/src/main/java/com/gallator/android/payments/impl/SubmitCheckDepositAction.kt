/*
 * Builds a check deposit request from the view model's captured front and back images and its
 * capture state, then sends it through DepositCheckJob inside Utils.safeCallAlResponse. The
 * outcome sets the capture state flow. On success, the response goes to DepositCheckSuccessHandler
 * on the main dispatcher, and then the state becomes CheckCapturedState. On error, an "error"
 * event is reported, and then an HTTP 401 sets CheckCapturedState, while any other error reports
 * an error screen event and sets TryAgainState (the error screen, whose retry uploads again).
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.metadata.EventMetadata
import com.gallator.android.alcore.network.http.HttpErrors
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.sdk.model.client.request.CheckRequest
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits a check deposit built from the captured documents and the capture state.
 *
 * @param viewModel the view model
 */
internal class SubmitCheckDepositAction(private val viewModel: DocumentCaptureViewModel) {

    suspend fun run() {
        // Only logs the captured document types; the mapped list is not used afterwards.
        viewModel.getCaptureResults().map { it.documentType }.also {
            AlvLogger.d("Adding following documents: $it")
        }

        val apiClient = viewModel.repository
        val sessionToken = viewModel.captureState!!.sessionToken

        val walletUuid = viewModel.captureState!!.walletUuid
        val checkRequest = viewModel.run {
            // A missing front or back capture becomes an empty string instead of stopping here, so
            // the request is still sent.
            val frontImage =
                getCaptureResults().firstOrNull { it.documentType == DocumentTypeModel.CHECK_DEPOSIT_FRONT }?.encodedImage
                    ?: ""

            val backImage =
                getCaptureResults().firstOrNull { it.documentType == DocumentTypeModel.CHECK_DEPOSIT_BACK }?.encodedImage
                    ?: ""

            CheckRequest(
                externalId = captureState!!.externalId,
                currency = captureState!!.currency,
                amount = captureState!!.amount,
                frontImage = frontImage,
                backImage = backImage
            )
        }.also {
            // Fees are attached only when the list is non-null and non-empty; otherwise
            // checkServiceFees is left as CheckRequest sets it.
            viewModel.captureState!!.serviceFees?.let { fees ->
                if (fees.isNotEmpty()) it.checkServiceFees = fees
            }
        }

        val response: AlResponse<*> =
            Utils.safeCallAlResponse { DepositCheckJob(checkRequest, apiClient, sessionToken, walletUuid).execute() }

        when (response) {
            is AlResponse.Success -> {
                withContext(Dispatchers.Main) {
                    DepositCheckSuccessHandler(viewModel, response).handle()
                }
                // Set only after the success handler has returned, since withContext suspends
                // until its block completes.
                viewModel.captureStateFlow.value = CheckCapturedState

            }

            is AlResponse.Error -> {
                withContext(Dispatchers.Main) {
                    // The HTTP code is read from the error metadata as a string, so the 401 test
                    // compares against the code's string form.
                    val httpCode = response.metadata[EventMetadata.HTTP_CODE.key]
                    val metadata = response.metadata

                    (viewModel as PaymentsViewModel).run {
                        // Make sure the session is initialized
                        session.value

                        val eventMetadata: Map<String, Any?> = metadata
                            ?: emptyMap()

                        @Suppress("UNCHECKED_CAST")
                        PaymentsSdk.eventListener?.onEvent("error", eventMetadata as Map<String, String>)
                    }

                    // A 401 ends in CheckCapturedState, as a success does, and skips the error
                    // screen event.
                    if (httpCode == HttpErrors.ERROR_HTTP_401.code.toString()) {
                        viewModel.captureStateFlow.value = CheckCapturedState
                    } else {
                        // Make sure the session is initialized
                        (viewModel as PaymentsViewModel).session.value

                        mapOf(Pair(EventMetadata.SCREEN.key, "payments-check-deposit_error")).also {
                            PaymentsSdk.eventListener?.onEvent("screen", it)
                        }

                        viewModel.captureStateFlow.value = TryAgainState
                    }
                }
            }
        }
    }
}
