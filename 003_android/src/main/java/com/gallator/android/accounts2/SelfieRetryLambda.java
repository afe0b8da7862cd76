/*
 * Renders the manual accept overlay for a selfie retry with two callbacks that do nothing. render
 * skips when Compose allows. Otherwise it remembers the retake and confirm callbacks in two
 * replace groups and passes them, with true and Modifier.Companion, to manualAcceptOverlay. invoke
 * casts the Function2 arguments and calls render.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelfieRetryLambda implements Function2 {
    public static final SelfieRetryLambda INSTANCE = new SelfieRetryLambda();

    /**
     * Both callbacks only return Unit, so invoking them has no effect.
     */
    public static final Unit onRetake() {
        return Unit.INSTANCE;
    }

    public static final Unit onConfirm() {
        return Unit.INSTANCE;
    }

    public static void render(Composer composer, int changed) {
        // If changed is 2 in its low bits and skipping is on, control drops to skipToGroupEnd. A
        // value such as 0 runs the full body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(573493669, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$573493669.<anonymous> (DocumentCaptureScreen.kt:1019)");
            }
            // callbacks are remembered so recomposition reuses the same instances
            composer.startReplaceGroup(1849434622);
            // The first composition finds the Empty sentinel and stores the method reference.
            // Later ones reuse the stored instance.
            Object rememberedRetake = composer.rememberedValue();
            if (rememberedRetake == Composer.Companion.getEmpty()) {
                rememberedRetake = (Function0<Unit>) SelfieRetryLambda::onRetake;
                composer.updateRememberedValue(rememberedRetake);
            }
            Function0<Unit> onRetake = (Function0<Unit>) rememberedRetake;
            composer.endReplaceGroup();
            // Same key as the previous group. The groups are matched by position, so the retake
            // group must stay before the confirm group.
            composer.startReplaceGroup(1849434622);
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == Composer.Companion.getEmpty()) {
                rememberedConfirm = (Function0<Unit>) SelfieRetryLambda::onConfirm;
                composer.updateRememberedValue(rememberedConfirm);
            }
            Function0<Unit> onConfirm = (Function0<Unit>) rememberedConfirm;
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // Unlike the front-document preview, this passes no CaptureInfo and no dismiss
            // callback, only the boolean, the two callbacks and the modifier.
            DocumentCaptureScreenKt.manualAcceptOverlay(true, onRetake, onConfirm, companion, composer, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Casts the composer, unboxes changed, calls render, and returns Unit because render returns
     * void.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
