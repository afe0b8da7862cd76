/*
 * Wraps caller-provided content in a Material 3 MaterialTheme and skips the work when Compose
 * reports no change. Each instance captures one content lambda.
 */
package com.gallator.android.accounts2;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    /**
     * Handed to MaterialTheme as its content slot. MaterialTheme invokes it, not this class.
     */
    public final Function2 $content;

    public ThemedContentLambda(Function2 function2) {
        this.$content = function2;
    }

    public final Unit invoke(Composer composer, int changed) {
        // Skipped only when changed's low two bits are 2 and skipping is allowed. Otherwise
        // MaterialTheme is composed again around the content.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-680780670, changed, -1, "com.gallator.android.accounts.ui.theme.AccountsSdkTheme.<anonymous> (Theme.kt:25)");
            }
            // The three leading theme arguments are null, and only the captured content is passed.
            MaterialThemeKt.MaterialTheme(null, null, null, this.$content, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }
}
