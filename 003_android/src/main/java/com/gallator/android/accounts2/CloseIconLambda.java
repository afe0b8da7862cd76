/*
 * Renders the capture screen's close icon: the outlined Close vector at 24 dp, tinted with the
 * capture icon color from the accounts SDK theme tokens and labeled with the cancel content
 * description string. It is a stateless singleton. The typed invoke does the drawing, and the
 * Function2 bridge unboxes the Compose arguments into it.
 */
package com.gallator.android.accounts2;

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

import com.gallator.android.accounts.R;
import com.gallator.android.accounts.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public final Unit invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 2 with skipping on goes to skipToGroupEnd, while
        // changed 0 or 1 always runs the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end sit behind the same check, so they stay paired whenever a trace
            // is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(315964690, changed, -1, "com.gallator.android.accounts.ui.core.capture.ComposableSingletons$DocumentCaptureScreenKt.lambda$315964690.<anonymous> (DocumentCaptureScreen.kt:691)");
            }
            ImageVector close = CloseKt.getClose(Icons.Outlined.INSTANCE);
            // The color is read from the current MaterialTheme through the SDK color extension, so
            // it follows whichever accounts SDK colors are in scope. The long is the packed
            // Compose color value.
            long captureIcons_0d7_KjU = ColorKt.getAccountsSdkColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getDocumentCaptureTokens().getCaptureIcons_0d7_KjU();
            String stringResource = StringResources_androidKt.stringResource(R.string.gallator_sdk_accounts_capture_cancel_content_description, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            // The size modifier fixes the icon at 24 dp square, and the tint is the theme color
            // read above.
            IconKt.Icon_ww6aTOc(close, stringResource, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(24.0f)), captureIcons_0d7_KjU, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Function2 entry point. It casts the composer and unboxes changed from a Number before
     * calling the typed overload, so a non-Number second argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }
}
