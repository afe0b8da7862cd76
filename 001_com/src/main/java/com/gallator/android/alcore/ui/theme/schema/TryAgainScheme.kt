/*
 * Holds the background, text and error-icon colors of a retry view and builds light and dark sets
 * from the background and main default palettes, with each color overridable by argument.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
public data class TryAgainScheme(
    val background: Color,
    val text: Color,
    val errorIcon: Color,
)

public val tryAgainLightColorsDefault: TryAgainScheme = tryAgainLightColors()
public val tryAgainDarkColorsDefault: TryAgainScheme = tryAgainDarkColors()

/**
 * The error icon takes the neutral gray, so it differs from the primary-colored text.
 */
public fun tryAgainLightColors(
    background: Color = backgroundLightColorsDefault.primary,
    text: Color = mainLightColorsDefault.primary,
    errorIcon: Color = mainLightColorsDefault.neutral,
): TryAgainScheme = TryAgainScheme(
    background = background,
    text = text,
    errorIcon = errorIcon,
)

/**
 * The error icon reads the dark main scheme's neutral, which is the same 0xFFAAAAAA as the light
 * one.
 */
public fun tryAgainDarkColors(
    background: Color = backgroundDarkColorsDefault.primary,
    text: Color = mainDarkColorsDefault.primary,
    errorIcon: Color = mainDarkColorsDefault.neutral,
): TryAgainScheme = TryAgainScheme(
    background = background,
    text = text,
    errorIcon = errorIcon,
)
