/*
 * A stateless composable lambda, shared as a single instance, that draws the capture frame overlay
 * for an ID document front. It uses a fixed CaptureInfo and the TOO_FAR document hint. Compose
 * calls invoke with its Composer and the changed bitmask. The lambda either skips recomposition or
 * calls captureFrameOverlay once, with trace calls around that call.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.UserAction;

import kotlin.Unit;

public final class IdDocumentCaptureComposable implements kotlin.jvm.functions.Function2 {
    public static final com.gallator.android.accounts2.IdDocumentCaptureComposable instance = new com.gallator.android.accounts2.IdDocumentCaptureComposable();
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((java.lang.Number) changedObject).intValue();
        // The low two bits equal to 2 mean no input changed. If the composer also allows skipping,
        // the previous output is reused.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end events are emitted only while tracing is active, and they must pair
            // up.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1717214217, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-1717214217.<anonymous> (DocumentCaptureScreen.kt:882)");
            }
            CaptureInfo captureInfo = new CaptureInfo(DocumentTypeModel.ID_DOCUMENT_FRONT, 24);
            UserAction.Document.TOO_FAR tooFar = UserAction.Document.TOO_FAR.INSTANCE;
            // Passes false as the first flag, where the selfie variant passes true.
            DocumentCaptureScreenKt.captureFrameOverlay(200112, 0, composer, Modifier.Companion, captureInfo, tooFar, false, false, true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit so the call fits the Function2 signature.
        return Unit.INSTANCE;
    }
}
