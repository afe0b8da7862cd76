/*
 * Renders the capture interface overlay for the front of an ID document, wired to three callbacks
 * that do nothing. render first checks whether the group can be skipped. If not, it builds a
 * CaptureInfo, fetches or stores the three callbacks in the composer's remembered slots, and then
 * calls captureInterfaceOverlay. invoke adapts the Function2 call to render and always returns
 * Unit.
 */
package com.gallator.android.accounts2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FrontDocumentPreviewLambda implements Function2 {
    public static final FrontDocumentPreviewLambda INSTANCE = new FrontDocumentPreviewLambda();

    /**
     * No-op callbacks. Returning Unit lets the method references satisfy Function0<Unit>.
     */
    public static final Unit onRetake() {
        return Unit.INSTANCE;
    }

    public static final Unit onConfirm() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismiss() {
        return Unit.INSTANCE;
    }

    public static void render(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 and the composer allows skipping;
        // otherwise skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2123574048, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-2123574048.<anonymous> (DocumentCaptureScreen.kt:991)");
            }
            // The overlay is told it shows the front side of an ID document. The second
            // constructor value is passed through as is.
            CaptureInfo captureInfo = new CaptureInfo(DocumentTypeModel.ID_DOCUMENT_FRONT, 16);
            // callbacks are remembered so recomposition reuses the same instances
            composer.startReplaceGroup(1849434622);
            // rememberedValue yields the Empty sentinel on first composition, so the method
            // reference is created and stored only once. Later recompositions get back the stored
            // object.
            Object rememberedRetake = composer.rememberedValue();
            if (rememberedRetake == Composer.Companion.getEmpty()) {
                rememberedRetake = (Function0<Unit>) FrontDocumentPreviewLambda::onRetake;
                composer.updateRememberedValue(rememberedRetake);
            }
            Function0<Unit> onRetake = (Function0<Unit>) rememberedRetake;
            composer.endReplaceGroup();
            // All three groups share the same key and are read in this fixed order, so slot
            // positions line up across recompositions. Reordering or inserting a group would hand
            // a callback the wrong stored value.
            composer.startReplaceGroup(1849434622);
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == Composer.Companion.getEmpty()) {
                rememberedConfirm = (Function0<Unit>) FrontDocumentPreviewLambda::onConfirm;
                composer.updateRememberedValue(rememberedConfirm);
            }
            Function0<Unit> onConfirm = (Function0<Unit>) rememberedConfirm;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = (Function0<Unit>) FrontDocumentPreviewLambda::onDismiss;
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0<Unit> onDismiss = (Function0<Unit>) rememberedDismiss;
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // The same remembered callback instances and Modifier.Companion are passed on every
            // run, so the overlay's inputs keep their identity between recompositions.
            DocumentCaptureScreenKt.captureInterfaceOverlay(captureInfo, onRetake, onConfirm, true, onDismiss, companion, composer, 224688, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * render returns void, so the bridge returns Unit itself after casting the composer and
     * unboxing changed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
