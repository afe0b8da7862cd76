/*
 * Supplies a scoped composable body that shows a close button only when the bar is marked visible
 * and the customization allows closing. The button calls onClose when pressed. Its content
 * is a remembered CloseIconContent built from the same customization, so the button and its icon
 * read one TopAppBarCustomize.
 */
package app.components;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.gallator.android.alcore.customize.TopAppBarCustomize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CloseButtonContent implements Function3 {
    public final boolean visible;
    public final TopAppBarCustomize customize;
    public final Function0 onClose;

    public CloseButtonContent(boolean visible, TopAppBarCustomize customize, Function0 onClose) {
        this.visible = visible;
        this.customize = customize;
        this.onClose = onClose;
    }

    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This skip test uses bits 4 and 0. For example, changed = 16 gives 16 & 17 = 16 and may
        // skip, while changed = 17 gives 17 and always runs.
        if (((changed & 17) != 16 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-705774090, changed, -1, "com.gallator.android.alcore.ui.components.GallatorTopAppBar.<anonymous> (GallatorTopAppBar.kt:54)");
            }

            // Both conditions must hold; if either is false, no button is emitted and this slot
            // stays empty.
            if (this.visible && this.customize.getShowClose()) {
                // The lambda key equals the trace key in CloseIconContent, and
                // rememberComposableLambda reuses the wrapper stored at this position across
                // recompositions instead of building a new one each time.
                IconButtonKt.IconButton(this.onClose, Modifier.Companion, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-783122321, true, new CloseIconContent(customize), composer, 54), composer, 1572912, 60);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
