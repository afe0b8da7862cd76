/*
 * Wraps content so every reader of the accounts color local gets the dark or light palette. It
 * follows the system setting unless a caller passes the flag.
 */
package com.gallator.android.accounts.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AccountsSdkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkAccountsSdkColorPalette else lightAccountsSdkColorPalette

    CompositionLocalProvider(
        localAccountsSdkColorPalette provides colors,
    ) {
        content()
    }
}
