/*
 * Both default background schemes are built once when first used. Callers can pass their own color
 * to the factory functions to get a custom scheme.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.ui.graphics.Color

val backgroundLightColorsDefault: BackgroundScheme = backgroundLightColors()

val backgroundDarkColorsDefault: BackgroundScheme = backgroundDarkColors()

fun backgroundLightColors(
    primary: Color = Color(0xFFF7F7F7)
) = BackgroundScheme(primary)

fun backgroundDarkColors(
    primary: Color = Color(0xFF121212)
) = BackgroundScheme(primary)
