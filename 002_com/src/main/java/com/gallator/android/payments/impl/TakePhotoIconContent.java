/*
 * Draws an image from a drawable resource chosen at construction, labelled with the take-photo
 * content description. It does this each time the Compose runtime invokes it with a composer and
 * change mask. The resource id is the only state, and it is fixed for the life of the instance.
 */
package com.gallator.android.payments.impl;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.gallator.android.payments.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content drawing the take-photo icon from the given drawable resource.
 */
public final class TakePhotoIconContent implements Function2 {
    /**
     * Drawable resource id, which is read on every non-skipped call. It must name a resource that
     * painterResource can load.
     */
    public final int resId;

    public TakePhotoIconContent(int resId) {
        this.resId = resId;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object $composer, java.lang.Object $changed) {
        Composer composer = (androidx.compose.runtime.Composer) $composer;
        int it = ((Number) $changed).intValue();
        // A skipping pass with low mask bits 0b10 leaves the drawn image in place instead of
        // loading the painter again.
        if (((it & 0b11) != 0b10) || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(386902081, it, (-1), "com.gallator.android.payments.ui.core.capture.CaptureInterfaceOverlay.<anonymous>.<anonymous>.<anonymous> (DocumentCaptureScreen.kt:561)");
            }
            // The painter and the description are both resolved through the composer on each call.
            // A change of resources or locale is therefore picked up on the next non-skipped pass.
            ImageKt.Image(PainterResources_androidKt.painterResource(resId, composer, 0), StringResources_androidKt.stringResource(R.string.gallator_sdk_payments_capture_take_photo_content_description, composer, 0), null, null, null, 0.0f, null, composer, Painter.$stable, 124);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
