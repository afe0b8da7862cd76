/*
 * Draws the capture interface overlay for a check-deposit front, passing three callbacks that do
 * nothing. invoke unboxes the composer and mask and hands them to content. content first decides
 * whether to skip. It then reads or stores each callback in its own replace group, and finally
 * passes them with a new state to CaptureInterfaceOverlay. The remember steps must run in the same
 * order on every pass, because the composer matches stored values by their position.
 */
package com.gallator.android.payments.impl;

import androidx.compose.runtime.Composer;

import com.gallator.android.payments.sdk.model.common.DocumentTypeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content showing the capture interface overlay with remembered no-op callbacks.
 */
public final class DocumentCaptureCallbacksLambda implements Function2 {
    public static final DocumentCaptureCallbacksLambda instance = new DocumentCaptureCallbacksLambda();

    /**
     * Each no-op returns Unit, so a method reference to it fits Function0.
     */
    public static final Unit firstNoOp() {
        return Unit.INSTANCE;
    }

    public static final Unit secondNoOp() {
        return Unit.INSTANCE;
    }

    public static final Unit thirdNoOp() {
        return Unit.INSTANCE;
    }

    public static void content(Composer composer, int it) {
        // When the low mask bits are 0b10 and skipping is allowed, the earlier output is kept and
        // nothing below runs.
        if (((it & 0b11) == 0b10) && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1628530478, it, (-1), "com.gallator.android.payments.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$1628530478.<anonymous> (DocumentCaptureScreen.kt:757)");
        }
        DocumentCaptureState state = new DocumentCaptureState(DocumentTypeModel.CHECK_DEPOSIT_FRONT, 0b1, 0b11, true);
        // Each callback is remembered so the same instance is reused across recompositions
        composer.startReplaceGroup(1849434622);
        java.lang.Object first = composer.rememberedValue();
        // getEmpty marks a slot that has never been written. Only the first composition stores the
        // reference, and later passes read it back.
        if (first == Composer.Companion.getEmpty()) {
            first = (Function0) DocumentCaptureCallbacksLambda::firstNoOp;
            composer.updateRememberedValue(first);
        }
        Function0 firstCallback = (Function0) first;
        composer.endReplaceGroup();
        // This uses the same group key as the block above. The three groups are told apart by
        // their order, not by their key.
        composer.startReplaceGroup(1849434622);
        java.lang.Object second = composer.rememberedValue();
        if (second == Composer.Companion.getEmpty()) {
            second = (Function0) DocumentCaptureCallbacksLambda::secondNoOp;
            composer.updateRememberedValue(second);
        }
        Function0 secondCallback = (Function0) second;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        java.lang.Object third = composer.rememberedValue();
        if (third == Composer.Companion.getEmpty()) {
            third = (Function0) DocumentCaptureCallbacksLambda::thirdNoOp;
            composer.updateRememberedValue(third);
        }
        Function0 thirdCallback = (Function0) third;
        composer.endReplaceGroup();
        // Because the callbacks come from remembered slots, the overlay receives the same objects
        // on every pass.
        DocumentCaptureScreenKt.CaptureInterfaceOverlay(state, firstCallback, secondCallback, true, thirdCallback, androidx.compose.ui.Modifier.Companion, composer, 224688, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object $composer, java.lang.Object $changed) {
        // The mask arrives boxed as a Number and is unboxed before the skip check.
        content((androidx.compose.runtime.Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
