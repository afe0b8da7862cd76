/*
 * Picks the dark or light palette, defaulting to the system setting, and provides it to everything
 * composed inside content, which is wrapped in MaterialTheme.
 */
package com.gallator.android.alcore.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AlcoreTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkGallatorColorPalette else lightGallatorColorPalette
    CompositionLocalProvider(localGallatorColorPalette provides colors) {
        MaterialTheme(content = content)
    }
}
