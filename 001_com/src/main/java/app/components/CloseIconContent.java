/*
 * Draws the close icon for a top app bar as a composable body that takes a Composer and a
 * changed-flags integer. It reads the icon from the held TopAppBarCustomize and gives it a
 * localized content description. Optional trace events bracket the work.
 */
package app.components;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.gallator.android.alcore.R;
import com.gallator.android.alcore.customize.TopAppBarCustomize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public final TopAppBarCustomize customize;

    public CloseIconContent(TopAppBarCustomize customize) {
        this.customize = customize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when bit 1 is set, bit 0 is clear and the composer is skipping. For example,
        // changed = 2 gives 2 & 3 = 2 and may skip, while changed = 3 always draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-783122321, changed, -1, "com.gallator.android.alcore.ui.components.GallatorTopAppBar.<anonymous>.<anonymous> (GallatorTopAppBar.kt:59)");
            }

            // Tint and modifier are left to the call's defaults.
            IconKt.Icon_ww6aTOc(this.customize.getCloseIcon(), StringResources_androidKt.stringResource(R.string.gallator_sdk_close_content_description, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
