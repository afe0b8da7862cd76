/*
 * A singleton composable lambda that draws the outlined close icon at 24 dp. It is tinted with the
 * capture-icon colour from the payments theme and labelled with the cancel content-description
 * string. Compose calls invoke with a composer and change flags, which are unboxed and forwarded
 * to content. Trace events wrap the drawing only while tracing is active.
 */
package com.gallator.android.payments.impl;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CloseKt;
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

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    public final void content(Composer composer, int i) {
        // Skips the group when the flags report no change and the composer allows skipping,
        // leaving the earlier icon in place.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-823596007, i, -1, "com.gallator.android.payments.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$-823596007.<anonymous> (DocumentCaptureScreen.kt:519)");
        }
        ImageVector close = CloseKt.getClose(Icons.Outlined.INSTANCE);
        // The colour is read through the theme on each composition, so a theme change retints the
        // icon.
        long captureIcons_0d7_KjU = ColorKt.getPaymentsSdkColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getDocumentCaptureTokens().getCaptureIcons_0d7_KjU();
        IconKt.Icon_ww6aTOc(close, StringResources_androidKt.stringResource(R.string.gallator_sdk_payments_capture_cancel_content_description, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 24)), captureIcons_0d7_KjU, composer, 384, 0);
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
