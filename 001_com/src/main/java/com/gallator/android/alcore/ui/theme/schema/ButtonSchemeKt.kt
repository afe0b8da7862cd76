/*
 * Button defaults come from the main scheme. The container takes its primary color and the title
 * takes its secondary color, so changes there carry over here.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.ui.graphics.Color

val buttonLightColorsDefault: ButtonScheme = buttonLightColors()

val buttonDarkColorsDefault: ButtonScheme = buttonDarkColors()

fun buttonLightColors(
    containerColor: Color = mainLightColorsDefault.primary,
    titleColor: Color = mainLightColorsDefault.secondary
) = ButtonScheme(containerColor, titleColor)

fun buttonDarkColors(
    containerColor: Color = mainDarkColorsDefault.primary,
    titleColor: Color = mainDarkColorsDefault.secondary
) = ButtonScheme(containerColor, titleColor)
