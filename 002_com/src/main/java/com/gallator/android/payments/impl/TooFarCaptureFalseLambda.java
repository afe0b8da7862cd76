/*
 * Draws the same check-front capture frame overlay in the too-far state as
 * TooFarCaptureTrueLambda, but passes false as the seventh overlay argument. It is registered
 * under key 496061719. When the composer can skip, it does nothing new.
 */
package com.gallator.android.payments.impl;

import androidx.compose.runtime.Composer;

import com.gallator.android.payments.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.UserAction$Document$TOO_FAR;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content showing the capture frame overlay for a check front with the "too far" user action.
 */
public final class TooFarCaptureFalseLambda implements Function2 {
    /**
     * Stateless singleton that is reused for every registration and every call.
     */
    public static final TooFarCaptureFalseLambda instance = new TooFarCaptureFalseLambda();

    @Override
    public final java.lang.Object invoke(java.lang.Object $composer, java.lang.Object $changed) {
        Composer composer = (androidx.compose.runtime.Composer) $composer;
        int it = ((Number) $changed).intValue();
        // A mask whose low bits are 0b10 means nothing changed. The draw is skipped only if the
        // composer also reports that skipping is allowed.
        if (((it & 0b11) != 0b10) || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(496061719, it, (-1), "com.gallator.android.payments.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$496061719.<anonymous> (DocumentCaptureScreen.kt:703)");
            }
            // A new DocumentCaptureState is built on every non-skipped pass. Its values never
            // vary, so the drawn overlay stays the same.
            DocumentCaptureScreenKt.CaptureFrameOverlay(200112, 0, composer, androidx.compose.ui.Modifier.Companion, new DocumentCaptureState(DocumentTypeModel.CHECK_DEPOSIT_FRONT, 0b1, 0b11, false), UserAction$Document$TOO_FAR.INSTANCE, false, false, true);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // The skip path must still close the group so the composer's slot positions stay aligned.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
