/*
 * Draws a fixed capture frame overlay for a check-deposit front in the too-far state. The Compose
 * runtime calls it with a composer and a change mask. It differs from TooFarCaptureFalseLambda
 * only in the true value passed as the seventh overlay argument.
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
public final class TooFarCaptureTrueLambda implements Function2 {
    /**
     * One shared, stateless instance, which CaptureScreenLambdas wraps under key 131647015.
     */
    public static final TooFarCaptureTrueLambda instance = new TooFarCaptureTrueLambda();

    @Override
    public final java.lang.Object invoke(java.lang.Object $composer, java.lang.Object $changed) {
        Composer composer = (androidx.compose.runtime.Composer) $composer;
        int it = ((Number) $changed).intValue();
        // The body runs unless the low two mask bits equal 0b10 and the composer allows skipping.
        // For example, a mask of 2 during a skipping pass goes straight to skipToGroupEnd.
        if (((it & 0b11) != 0b10) || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(131647015, it, (-1), "com.gallator.android.payments.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$131647015.<anonymous> (DocumentCaptureScreen.kt:730)");
            }
            // Every argument is a literal or a newly built state, so each non-skipped call draws
            // the same overlay.
            DocumentCaptureScreenKt.CaptureFrameOverlay(200112, 0, composer, androidx.compose.ui.Modifier.Companion, new DocumentCaptureState(DocumentTypeModel.CHECK_DEPOSIT_FRONT, 0b1, 0b11, false), UserAction$Document$TOO_FAR.INSTANCE, true, false, true);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Keeps the group emitted earlier instead of redrawing it.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
