/*
 * Holds the colors of a top app bar and builds light and dark sets whose defaults come from the
 * background and main default palettes, so the bar follows those palettes unless a caller passes
 * its own colors.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
public data class TopAppBarScheme(
    val containerColor: Color,
    val titleColor: Color,
    val closeIconColor: Color,
)

public val topAppBarLightColorsDefault: TopAppBarScheme = topAppBarLightColors()
public val topAppBarDarkColorsDefault: TopAppBarScheme = topAppBarDarkColors()

/**
 * Title and close icon both default to the main primary (0xFF121212 in light), so they always
 * match unless overridden, and the container uses the background scheme's primary.
 */
public fun topAppBarLightColors(
    containerColor: Color = backgroundLightColorsDefault.primary,
    titleColor: Color = mainLightColorsDefault.primary,
    closeIconColor: Color = mainLightColorsDefault.primary
): TopAppBarScheme = TopAppBarScheme(
    containerColor = containerColor,
    titleColor = titleColor,
    closeIconColor = closeIconColor,
)

/**
 * In dark, title and icon default to the main dark primary, 0xFFF7F7F7.
 */
public fun topAppBarDarkColors(
    containerColor: Color = backgroundDarkColorsDefault.primary,
    titleColor: Color = mainDarkColorsDefault.primary,
    closeIconColor: Color = mainDarkColorsDefault.primary
): TopAppBarScheme = TopAppBarScheme(
    containerColor = containerColor,
    titleColor = titleColor,
    closeIconColor = closeIconColor,
)
