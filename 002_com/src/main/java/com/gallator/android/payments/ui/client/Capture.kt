/*
 * Two composable entry points build a CaptureState and pass it, along with the close callback and
 * modifier, to CaptureNav. They differ in the stage they set and in how much of the state they
 * fill. The deposit screen supplies session, wallet, currency, amount and fees. The capture screen
 * supplies only the camera token and the scan types.
 */
package com.gallator.android.payments.ui.client

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.payments.impl.CaptureNav
import com.gallator.android.payments.impl.CaptureStage
import com.gallator.android.payments.impl.CaptureState
import com.gallator.android.payments.sdk.model.common.CheckServiceFeeModel
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel

/**
 * Always requests the check front and then the back. fees is forwarded as given, including null.
 */
@IncludeSource
@Composable
fun DepositCheckScreen(
        onCloseAction: () -> Unit,
        cameraToken: String,
        sessionToken: String,
        externalId: String,
        walletUuid: String,
        currency: CurrencyModel,
        amount: Long,
        fees: List<CheckServiceFeeModel>?,
        modifier: Modifier = Modifier
) {
    CaptureNav(
            CaptureState(
                    feature = CaptureStage.CHECK_DEPOSIT,
                    documentsToCapture =
                            listOf(
                                    DocumentTypeModel.CHECK_DEPOSIT_FRONT,
                                    DocumentTypeModel.CHECK_DEPOSIT_BACK
                            ),
                    cameraToken = cameraToken,
                    sessionToken = sessionToken,
                    externalId = externalId,
                    walletUuid = walletUuid,
                    currency = currency,
                    amount = amount,
                    serviceFees = fees
            ),
            onCloseAction,
            modifier
    )
}

/**
 * scanTypes defaults to front then back, but a caller may pass another list or null; null is
 * forwarded as an empty list, which the capture page reports as an error and closes. The state fields not named here fall back to CaptureState's defaults.
 */
@Composable
fun CheckCaptureScreen(
        onCloseAction: () -> Unit,
        cameraToken: String,
        modifier: Modifier = Modifier,
        scanTypes: List<DocumentTypeModel>? =
                listOf(DocumentTypeModel.CHECK_DEPOSIT_FRONT, DocumentTypeModel.CHECK_DEPOSIT_BACK)
) {
    CaptureNav(
            CaptureState(
                    feature = CaptureStage.CHECK_CAPTURE,
                    documentsToCapture = scanTypes.orEmpty(),
                    cameraToken = cameraToken
            ),
            onCloseAction,
            modifier
    )
}
