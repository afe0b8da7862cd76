@file:JvmName("DocumentCaptureSchemaKt")
/*
 * Default light and dark colour tokens of the payments capture screens (the same values as the
 * accounts capture screens), and the frame overlay colours.
 */

package com.gallator.android.payments.ui.theme.schema

import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.ui.theme.schema.buttonDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.buttonLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainLightColorsDefault

/**
 * The light and dark defaults both use these values. So the capture surface is near-black
 * with near-white text in either mode.
 */
val captureBackgroundColor = Color(0xFF121212)
val captureTextColor = Color(0xFFF7F7F7)
/**
 * ARGB alpha 0x1E is 30/255, about 12% white over the capture background.
 */
val captureTextDividerColor = Color(0x1EFFFFFF)
val captureIconsColor = Color(0xFFF7F7F7)

/**
 * Alpha 0x66 is 102/255, a 40% black. It is not a schema field, so no theme changes it.
 */
val captureSurroundOverlayColor = Color(0x66000000)

val captureSuccessColor = Color(0xFF32D74B)

/**
 * Top-level initializers run in textual order. These lines must stay below the colors they use, or
 * those colors would still be unset here.
 */
val paymentsDocumentCaptureLightColorsDefault = DocumentCaptureSchema(
    tryAgainToken = tryAgainLightColorsDefault,
    loadingTokens = loadingLightColorsDefault,
    topAppBarTokens = topAppBarLightColorsDefault,
    buttonTokens = buttonLightColorsDefault,
    captureBackground = captureBackgroundColor,
    captureText = captureTextColor,
    captureTextDivider = captureTextDividerColor,
    captureIcons = captureIconsColor
)

val paymentsDocumentCaptureDarkColorsDefault = DocumentCaptureSchema(
    tryAgainToken = tryAgainDarkColorsDefault,
    loadingTokens = loadingDarkColorsDefault,
    topAppBarTokens = topAppBarDarkColorsDefault,
    buttonTokens = buttonDarkColorsDefault,
    captureBackground = captureBackgroundColor,
    captureText = captureTextColor,
    captureTextDivider = captureTextDividerColor,
    captureIcons = captureIconsColor
)
