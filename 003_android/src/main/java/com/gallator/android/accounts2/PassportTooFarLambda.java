/*
 * Renders the document frame overlay for a passport in the document TOO_FAR state. It passes a
 * passport CaptureInfo, that user action and fixed boolean flags to documentFrameOverlay. When
 * Compose reports nothing changed and skipping is allowed, it skips the work.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.UserAction$Document$TOO_FAR;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PassportTooFarLambda implements Function2 {
    public static final PassportTooFarLambda INSTANCE = new PassportTooFarLambda();

    public final Unit invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 while the composer allows
        // skipping. In that case skipToGroupEnd keeps the earlier output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-771516056, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-771516056.<anonymous> (DocumentCaptureScreen.kt:909)");
            }
            // Marks the frame as a passport. The second constructor value is passed through as is.
            CaptureInfo captureInfo = new CaptureInfo(DocumentTypeModel.PASSPORT, 24);
            UserAction$Document$TOO_FAR too_far = UserAction$Document$TOO_FAR.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The flag ints and composer come first in this call. The three booleans are true,
            // false, true, while the selfie variant passes false as the first of them.
            DocumentCaptureScreenKt.documentFrameOverlay(200112, 0, composer, companion, captureInfo, too_far, true, false, true);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }
}
