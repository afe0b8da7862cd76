/*
 * Supplies a shared composable lambda that shows ManualAcceptOverlay with true, two no-op
 * callbacks and a plain Modifier. Compose calls invoke with a composer and change flags. On the
 * first pass, content stores each callback in its own replace group, and later passes read it
 * back, so the overlay receives the same function instances on every recomposition.
 */
package com.gallator.android.payments.impl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaptureScreenSingletons implements Function2 {
    public static final CaptureScreenSingletons INSTANCE = new CaptureScreenSingletons();

    /**
     * Does nothing and returns Unit; it is passed to the overlay as its first callback.
     */
    public static final Unit noOpPrimary() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpSecondary() {
        return Unit.INSTANCE;
    }

    public static void content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1981931661, i, -1, "com.gallator.android.payments.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-1981931661.<anonymous> (DocumentCaptureScreen.kt:785)");
        }
        // The remembered value is Empty only on the first composition, so the method reference is
        // created once and stored; later passes reuse it, and the argument stays identical.
        composer.startReplaceGroup(1849434622);
        Object primaryValue = composer.rememberedValue();
        if (primaryValue == Composer.Companion.getEmpty()) {
            primaryValue = (Function0) CaptureScreenSingletons::noOpPrimary;
            composer.updateRememberedValue(primaryValue);
        }
        Function0 primary = (Function0) primaryValue;
        composer.endReplaceGroup();
        // A second group with the same key follows the first, and the two slots stay distinct only
        // while this order is kept.
        composer.startReplaceGroup(1849434622);
        Object secondaryValue = composer.rememberedValue();
        if (secondaryValue == Composer.Companion.getEmpty()) {
            secondaryValue = (Function0) CaptureScreenSingletons::noOpSecondary;
            composer.updateRememberedValue(secondaryValue);
        }
        Function0 secondary = (Function0) secondaryValue;
        composer.endReplaceGroup();
        DocumentCaptureScreenKt.ManualAcceptOverlay(true, primary, secondary, (Modifier) Modifier.Companion, composer, 3510, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        content((Composer) arg0, ((Number) arg1).intValue());
        return Unit.INSTANCE;
    }
}
