/*
 * Draws a 32 dp icon for a given vector as a composable content lambda. The icon is tinted with
 * the capture-icon colour from the payments theme and labelled with the torch content-description
 * string. The caller builds it with the vector, and Compose calls the two-argument invoke, which
 * unboxes the composer and change flags and forwards them to the typed overload. Trace events wrap
 * the drawing only while a composition trace is running.
 */
package com.gallator.android.payments.impl;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.gallator.android.payments.R;
import com.gallator.android.payments.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Torch icon content for the capture overlay.
 */
public final class TorchIconContent implements Function2 {

    /**
     * Drawn as given on every composition; the colour and size do not depend on it.
     */
    public final ImageVector vector;

    public TorchIconContent(ImageVector vector) {
        this.vector = vector;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Unit is returned because the Function2 contract needs an object result, although the
        // content produces none.
        invoke((Composer) arg0, ((Number) arg1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the change flags report nothing new and the composer permits skipping, the group is
        // skipped and the previous icon stays in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(518269651, i, -1, "com.gallator.android.payments.ui.core.capture.CaptureInterfaceOverlay.<anonymous>.<anonymous>.<anonymous> (DocumentCaptureScreen.kt:576)");
        }
        // The colour is read through the theme on each composition, so a theme change retints the
        // icon.
        long captureIcons_0d7_KjU = ColorKt.getPaymentsSdkColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getDocumentCaptureTokens().getCaptureIcons_0d7_KjU();
        String recognizer = StringResources_androidKt.stringResource(R.string.gallator_sdk_payments_capture_torch_content_description, composer, 0);
        Modifier modifierRecognizer = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32));
        IconKt.Icon_ww6aTOc(vector, recognizer, modifierRecognizer, captureIcons_0d7_KjU, composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
