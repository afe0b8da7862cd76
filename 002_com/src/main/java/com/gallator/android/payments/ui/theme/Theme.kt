/*
 * Picks the dark or light palette from the flag, which follows the system setting by default. The
 * chosen palette is provided to content, wrapped in MaterialTheme, through the palette composition
 * local.
 */
package com.gallator.android.payments.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun PaymentsSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val paletteState =
        if (darkTheme) darkPaymentsSdkColorPalette else lightPaymentsSdkColorPalette

    CompositionLocalProvider(
        localPaymentsSdkColorPalette provides paletteState,
        content = { MaterialTheme(content = content) },
    )
}
