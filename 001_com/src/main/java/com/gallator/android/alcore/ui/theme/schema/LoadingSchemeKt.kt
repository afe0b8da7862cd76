/*
 * Loading defaults combine two schemes. The background comes from the background scheme's primary
 * color, while both the indicator and the text use the main scheme's primary color.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.ui.graphics.Color

/**
 * Built once. Calling the factory with overrides makes a new scheme and leaves this one unchanged.
 */
val loadingLightColorsDefault: LoadingScheme = loadingLightColors()

val loadingDarkColorsDefault: LoadingScheme = loadingDarkColors()

fun loadingLightColors(
    background: Color = backgroundLightColorsDefault.primary,
    progressIndicator: Color = mainLightColorsDefault.primary,
    text: Color = mainLightColorsDefault.primary
) = LoadingScheme(
    background, progressIndicator, text
)

fun loadingDarkColors(
    background: Color = backgroundDarkColorsDefault.primary,
    progressIndicator: Color = mainDarkColorsDefault.primary,
    text: Color = mainDarkColorsDefault.primary
) = LoadingScheme(
    background, progressIndicator, text
)
