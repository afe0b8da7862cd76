/*
 * Draws the take-photo button image from a drawable resource id chosen by the caller, labeled with
 * the take-photo content description. Unlike the singleton lambdas, each instance captures its own
 * icon id. Its typed invoke does the drawing behind the usual skip check.
 */
package com.gallator.android.accounts2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.gallator.android.accounts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TakePhotoIconLambda implements Function2 {
    /**
     * An Android drawable resource id. It must name a resource that painterResource can load,
     * because it is resolved on every run of the body.
     */
    public final int $iconResId;

    public TakePhotoIconLambda(int iconResId) {
        this.$iconResId = iconResId;
    }

    public final Unit invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed are 2 and the composer allows
        // skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1526462778, changed, -1, "com.gallator.android.accounts.ui.core.capture.CaptureInterfaceOverlay.<anonymous>.<anonymous>.<anonymous> (DocumentCaptureScreen.kt:733)");
            }
            // The painter is resolved from the captured id, and the description comes from a
            // string resource. Both are read through the composer, so they follow the current
            // configuration, such as the locale.
            ImageKt.Image(PainterResources_androidKt.painterResource(this.$iconResId, composer, 0), StringResources_androidKt.stringResource(R.string.gallator_sdk_accounts_capture_take_photo_content_description, composer, 0), null, null, null, 0.0f, null, composer, Painter.$stable, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridge from Function2: it casts the composer and unboxes changed, so a non-Number changed
     * throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }
}
