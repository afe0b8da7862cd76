/*
 * Draws the torch icon from a caller-supplied vector, tinted with the capture icon color from the
 * SDK theme and labeled with the torch content description. Each instance captures one
 * ImageVector, so showing a different vector needs a new instance. Size and tint are fixed here.
 */
package com.gallator.android.accounts2;

import androidx.compose.foundation.layout.SizeKt;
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

public final class TorchIconLambda implements Function2 {
    /**
     * The vector drawn as the icon. It is fixed for the life of this instance.
     */
    public final ImageVector $torchIcon;

    public TorchIconLambda(ImageVector imageVector) {
        this.$torchIcon = imageVector;
    }

    public final Unit invoke(Composer composer, int changed) {
        // When changed's low two bits are 2 and the composer allows skipping, the previous output
        // is kept. Any other value redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-888977895, changed, -1, "com.gallator.android.accounts.ui.core.capture.CaptureInterfaceOverlay.<anonymous>.<anonymous>.<anonymous> (DocumentCaptureScreen.kt:754)");
            }
            // The tint comes from the same theme token as the close icon, so both icons follow the
            // accounts SDK capture colors in scope.
            long captureIcons_0d7_KjU = ColorKt.getAccountsSdkColors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getDocumentCaptureTokens().getCaptureIcons_0d7_KjU();
            // The label is looked up through the composer each time the body runs, so it follows
            // the current locale.
            String stringResource = StringResources_androidKt.stringResource(R.string.gallator_sdk_accounts_capture_torch_content_description, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            // 32 dp square, larger than the 24 dp close icon. Only the vector varies between
            // instances.
            IconKt.Icon_ww6aTOc(this.$torchIcon, stringResource, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(32.0f)), captureIcons_0d7_KjU, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts the composer and unboxes changed from a Number before delegating, and returns the
     * typed overload's Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }
}
