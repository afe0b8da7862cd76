/*
 * Renders the document frame overlay for a selfie in the face TOO_FAR state. It mirrors the
 * passport version but uses a SELFIE CaptureInfo, the face action, and false as the first boolean
 * flag.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;
import com.miteksystems.misnap.core.UserAction$Face$TOO_FAR;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelfieTooFarLambda implements Function2 {
    public static final SelfieTooFarLambda INSTANCE = new SelfieTooFarLambda();

    public final Unit invoke(Composer composer, int changed) {
        // Same skip rule as the other capture lambdas: the body is skipped only when changed's low
        // two bits are 2 and skipping is allowed.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(867015400, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$867015400.<anonymous> (DocumentCaptureScreen.kt:937)");
            }
            // SELFIE with the same second constructor value as the passport variant, so only the
            // document type differs between the two.
            CaptureInfo captureInfo = new CaptureInfo(DocumentTypeModel.SELFIE, 24);
            UserAction$Face$TOO_FAR too_far = UserAction$Face$TOO_FAR.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // The arguments match the passport call except the TOO_FAR action type and the first
            // boolean, which is false here instead of true.
            DocumentCaptureScreenKt.documentFrameOverlay(200112, 0, composer, companion, captureInfo, too_far, false, false, true);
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
