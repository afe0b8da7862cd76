/*
 * Shows the hint text for the current document-capture user action. Each action is mapped to a
 * string resource id from PaymentsSdk.customize.documentsCaptureCustomize. For the wrong-document
 * case, the hint is picked from the configured document type. When the action is null or maps to
 * no resource, nothing is drawn.
 */
package com.gallator.android.payments.impl

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import com.gallator.android.payments.ui.theme.paymentsSdkColors
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction

/**
 * Holds the action to describe and the capture configuration, which is read only for the
 * wrong-document hint.
 */
internal class DocumentFrameContent(
    private val action: UserAction?,
    private val config: CaptureConfig,
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called where that
     * scope is the receiver, such as inside animated visibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        action?.let {
            // Each branch yields a customizable resource id or null, and the whole when evaluates
            // to the id to show.
            val resId =
                when (action) {
                    UserAction.Document.HOLD_STILL -> PaymentsSdk.customize.documentsCaptureCustomize.hintHoldStill
                    UserAction.Document.MRZ_NOT_FOUND -> PaymentsSdk.customize.documentsCaptureCustomize.hintMrzNotFound
                    UserAction.Document.NOT_FOUND -> PaymentsSdk.customize.documentsCaptureCustomize.hintNotFound
                    UserAction.Document.PRESS_MANUAL_BUTTON -> PaymentsSdk.customize.documentsCaptureCustomize.hintPressManualButton
                    UserAction.Document.REDUCE_GLARE -> PaymentsSdk.customize.documentsCaptureCustomize.hintReduceGlare
                    UserAction.Document.STRAIGHTEN -> PaymentsSdk.customize.documentsCaptureCustomize.hintStraighten
                    UserAction.Document.TOO_BRIGHT -> PaymentsSdk.customize.documentsCaptureCustomize.hintTooBright
                    UserAction.Document.TOO_CLOSE -> PaymentsSdk.customize.documentsCaptureCustomize.hintTooClose
                    UserAction.Document.TOO_DARK -> PaymentsSdk.customize.documentsCaptureCustomize.hintTooDark
                    UserAction.Document.TOO_FAR -> PaymentsSdk.customize.documentsCaptureCustomize.hintTooFar

                    UserAction.Document.USE_DARK_BACKGROUND -> PaymentsSdk.customize.documentsCaptureCustomize.hintUseDarkBackground
                    UserAction.Document.USE_PLAIN_BACKGROUND -> PaymentsSdk.customize.documentsCaptureCustomize.hintUsePlainBackground

                    // Unlike the other actions, this hint depends on what is being captured: a
                    // CHECK_DEPOSIT_FRONT config yields the front-of-check message, and CHECK_DEPOSIT_BACK yields
                    // the back-of-check one.
                    UserAction.Document.WRONG_DOCUMENT -> {
                        // Map the captured document type to the MiSnap use case
                        val useCase = when (config.type) {
                            DocumentTypeModel.CHECK_DEPOSIT_FRONT -> MiSnapSettings.UseCase.CHECK_FRONT
                            DocumentTypeModel.CHECK_DEPOSIT_BACK -> MiSnapSettings.UseCase.CHECK_BACK
                        }
                        when (useCase) {
                            MiSnapSettings.UseCase.CHECK_FRONT -> PaymentsSdk.customize.documentsCaptureCustomize.hintWrongDocumentCheckFront
                            MiSnapSettings.UseCase.CHECK_BACK -> PaymentsSdk.customize.documentsCaptureCustomize.hintWrongDocumentCheckBack
                            else -> null
                        }
                    }

                    else -> null
                }

            // A null id, such as one from an action not listed above, renders no text at all.
            resId?.let {
                // Color comes from the SDK theme tokens and style from the customization object,
                // so both can change without editing this code.
                Text(
                    text = stringResource(it),
                    color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
                    style = PaymentsSdk.customize.documentsCaptureCustomize.hintTextStyle,
                )
            }
        }
    }
}
