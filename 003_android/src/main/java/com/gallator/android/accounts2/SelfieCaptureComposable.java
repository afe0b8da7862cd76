/*
 * A shared stateless composable lambda that draws the capture frame overlay for a selfie, using
 * the face TOO_FAR hint. Compose passes in the Composer and the changed bitmask. When nothing
 * changed and skipping is allowed, the group is skipped. Otherwise captureFrameOverlay runs once
 * with fixed arguments, inside optional trace events.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.UserAction;

import kotlin.Unit;

public final class SelfieCaptureComposable implements kotlin.jvm.functions.Function2 {
    public static final com.gallator.android.accounts2.SelfieCaptureComposable instance = new com.gallator.android.accounts2.SelfieCaptureComposable();
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((java.lang.Number) changedObject).intValue();
        // A value of 2 in the low two bits means unchanged, so the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1452416681, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-1452416681.<anonymous> (DocumentCaptureScreen.kt:964)");
            }
            // The selfie uses the same value 24 as the ID document lambda, but pairs it with a
            // face user action.
            CaptureInfo captureInfo = new CaptureInfo(DocumentTypeModel.SELFIE, 24);
            UserAction.Face.TOO_FAR tooFar = UserAction.Face.TOO_FAR.INSTANCE;
            // The first flag is true here, where the ID document variant passes false.
            DocumentCaptureScreenKt.captureFrameOverlay(200112, 0, composer, Modifier.Companion, captureInfo, tooFar, true, false, true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is the Function2 return value.
        return Unit.INSTANCE;
    }
}
