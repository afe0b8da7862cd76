/*
 * Wraps a content lambda in MaterialTheme so that everything it composes reads Material theme
 * values. Compose calls invoke with a composer and change flags. Only content is supplied; the
 * other theme arguments are passed as null.
 */
package com.gallator.android.payments.impl;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content wrapper applying the payments SDK Material theme.
 */
public final class PaymentsThemeContent implements Function2 {

    public final Function2 content;

    public PaymentsThemeContent(final Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // If nothing changed and skipping is allowed, the theme call is bypassed; Unit is still
        // returned on both paths.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1319030028, $changed, -1, "com.gallator.android.payments.ui.theme.PaymentsSdkTheme.<anonymous> (Theme.kt:25)");
            }
            MaterialThemeKt.MaterialTheme(null, null, null, this.content, $composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
