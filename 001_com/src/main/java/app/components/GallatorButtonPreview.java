/*
 * Renders a preview of GallatorButton with a click handler that does nothing. The shared INSTANCE
 * is the Function2 entry point. Its boxed invoke unwraps the composer and flags and delegates to
 * the static invoke, which either skips or emits the button with a remembered handler.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.gallator.android.alcore.ui.components.GallatorButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GallatorButtonPreview implements Function2 {
    /**
     * Holds no fields, so this one object serves every call.
     */
    public static final GallatorButtonPreview INSTANCE = new GallatorButtonPreview();

    // No-op click handler for the preview button.
    public static final Unit clickAction() {
        return Unit.INSTANCE;
    }

    public static void invoke(Composer composer, int changed) {
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1325560307, changed, -1, "com.gallator.android.alcore.ui.components.ComposableSingletons$GallatorButtonKt.lambda$-1325560307.<anonymous> (GallatorButton.kt:72)");
            }

            // The replace group scopes one remembered slot, so the handler stored on first
            // composition is read back later rather than a new method reference being passed each
            // time.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // getEmpty marks a slot never written, which is only the case on the first composition
            // of this group.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) GallatorButtonPreview::clickAction;
                composer.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            GallatorButtonKt.GallatorButton(onClick, null, null, null, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxes the flags from a Number because Function2 passes them as Object.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
