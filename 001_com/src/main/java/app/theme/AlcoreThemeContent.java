/*
 * Wraps the supplied composable content in MaterialTheme. The first three arguments are left null
 * so MaterialTheme uses its own defaults, and the content is passed through unchanged.
 */
package app.theme;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlcoreThemeContent implements Function2 {
    /**
     * Content to render inside the theme. It is passed on each time the body runs and is never
     * invoked here directly.
     */
    public final Function2 content;

    public AlcoreThemeContent(Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When changed has bit 1 set and bit 0 clear and the composer is skipping, the whole
        // themed subtree is skipped.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1051642032, changed, -1, "com.gallator.android.alcore.ui.theme.AlcoreTheme.<anonymous> (Theme.kt:25)");
            }

            MaterialThemeKt.MaterialTheme(null, null, null, this.content, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
