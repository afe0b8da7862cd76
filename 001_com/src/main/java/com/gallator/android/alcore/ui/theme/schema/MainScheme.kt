/*
 * Holds a three-color main palette and builds light and dark variants through factories with
 * overridable defaults; the other theme schemes take their default colors from these shared
 * instances.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
public data class MainScheme(
    val primary: Color,
    val secondary: Color,
    val neutral: Color,
)

public val mainLightColorsDefault: MainScheme = mainLightColors()
public val mainDarkColorsDefault: MainScheme = mainDarkColors()

/**
 * Colors are opaque ARGB, so light primary 0xFF121212 is near-black text on near-white secondary
 * 0xFFF7F7F7.
 */
public fun mainLightColors(
    primary: Color = Color(0xFF121212),
    secondary: Color = Color(0xFFF7F7F7),
    neutral: Color = Color(0xFFAAAAAA)
): MainScheme = MainScheme(
    primary = primary,
    secondary = secondary,
    neutral = neutral,
)

/**
 * Swaps the light primary and secondary, while neutral keeps the same gray.
 */
public fun mainDarkColors(
    primary: Color = Color(0xFFF7F7F7),
    secondary: Color = Color(0xFF121212),
    neutral: Color = Color(0xFFAAAAAA)
): MainScheme = MainScheme(
    primary = primary,
    secondary = secondary,
    neutral = neutral,
)
