/*
 * Builds the light and dark palettes from the per-component default schemes. It exposes the active
 * palette through a composition local that is read from MaterialTheme.
 */
package com.gallator.android.alcore.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.gallator.android.alcore.ui.theme.schema.buttonDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.buttonLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainLightColorsDefault

val lightGallatorColorPalette = GallatorColors(
    tryAgainToken = tryAgainLightColorsDefault,
    loadingTokens = loadingLightColorsDefault,
    topAppBarTokens = topAppBarLightColorsDefault,
    buttonTokens = buttonLightColorsDefault
)

val darkGallatorColorPalette = GallatorColors(
    tryAgainToken = tryAgainDarkColorsDefault,
    loadingTokens = loadingDarkColorsDefault,
    topAppBarTokens = topAppBarDarkColorsDefault,
    buttonTokens = buttonDarkColorsDefault
)

/**
 * This is a static local. Without a provider, readers get the light palette. When the provided
 * value changes, all of the provided content recomposes rather than only the individual reads.
 */
val localGallatorColorPalette = staticCompositionLocalOf { lightGallatorColorPalette }

/**
 * The getter is read-only composable, so it only looks up the nearest provided palette and never
 * writes composition state.
 */
val MaterialTheme.gallatorColors: GallatorColors
    @Composable
    @ReadOnlyComposable
    get() = localGallatorColorPalette.current
