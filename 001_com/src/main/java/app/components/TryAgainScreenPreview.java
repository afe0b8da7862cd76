/*
 * Renders a preview of TryAgainScreen whose retry and dismiss callbacks do nothing. The Function2
 * invoke unboxes the composer and change flags and forwards them to the static invoke. That method
 * skips when allowed, or else remembers both callbacks and passes them to TryAgainScreen.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.gallator.android.alcore.ui.components.TryAgainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TryAgainScreenPreview implements Function2 {
    public static final TryAgainScreenPreview INSTANCE = new TryAgainScreenPreview();

    // No-op retry handler for the preview.
    public static final Unit retryAction() {
        return Unit.INSTANCE;
    }

    // No-op dismiss handler for the preview.
    public static final Unit dismissAction() {
        return Unit.INSTANCE;
    }

    public static void invoke(Composer composer, int changed) {
        // Skips only when bit 1 is set, bit 0 is clear and the composer is skipping; changed = 2
        // may skip, changed = 0 always renders.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-581389463, changed, -1, "com.gallator.android.alcore.ui.components.ComposableSingletons$TryAgainScreenKt.lambda$-581389463.<anonymous> (TryAgainScreen.kt:105)");
            }

            // Each callback gets its own replace group, and slots are read back by position. The
            // order of these two groups therefore fixes which stored handler each one receives.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // On first composition the slot holds the empty sentinel, so the method reference is
            // stored; later compositions reuse that same object.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) TryAgainScreenPreview::retryAction;
                composer.updateRememberedValue(remembered);
            }

            Function0 onRetry = (Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedDismiss = composer.rememberedValue();
            // Performs the same sentinel check for the dismiss slot.
            if (rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = (Function0) TryAgainScreenPreview::dismissAction;
                composer.updateRememberedValue(rememberedDismiss);
            }

            Function0 onDismiss = (Function0) rememberedDismiss;
            composer.endReplaceGroup();
            // Only the two callbacks are supplied; the remaining parameters are left to
            // TryAgainScreen's defaults.
            TryAgainScreenKt.TryAgainScreen(onRetry, onDismiss, null, null, null, null, null, composer, 54, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
