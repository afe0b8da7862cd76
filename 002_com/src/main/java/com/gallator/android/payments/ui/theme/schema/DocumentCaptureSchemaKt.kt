@file:JvmName("DocumentCaptureSchemaKt")
/*
 * Default light and dark colour tokens of the payments capture screens (the same values as the
 * accounts capture screens), and the frame overlay colours.
 */

package com.gallator.android.payments.ui.theme.schema

import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.ui.theme.schema.ButtonScheme
import com.gallator.android.alcore.ui.theme.schema.LoadingScheme
import com.gallator.android.alcore.ui.theme.schema.TopAppBarScheme
import com.gallator.android.alcore.ui.theme.schema.TryAgainScheme
import com.gallator.android.alcore.ui.theme.schema.buttonDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.buttonLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.loadingLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.topAppBarLightColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainDarkColorsDefault
import com.gallator.android.alcore.ui.theme.schema.tryAgainLightColorsDefault

/**
 * The light and dark factories both default to these values. So the capture surface is near-black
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
 * Every argument has a default, so a caller overrides only the tokens it needs.
 */
internal fun paymentsDocumentCaptureLightColors(
    tryAgainToken: TryAgainScheme = tryAgainLightColorsDefault,
    loadingTokens: LoadingScheme = loadingLightColorsDefault,
    topAppBarTokens: TopAppBarScheme = topAppBarLightColorsDefault,
    buttonTokens: ButtonScheme = buttonLightColorsDefault,
    captureBackground: Color = captureBackgroundColor,
    captureText: Color = captureTextColor,
    captureTextDivider: Color = captureTextDividerColor,
    captureIcons: Color = captureIconsColor
): DocumentCaptureSchema = DocumentCaptureSchema(
    tryAgainToken = tryAgainToken,
    loadingTokens = loadingTokens,
    topAppBarTokens = topAppBarTokens,
    buttonTokens = buttonTokens,
    captureBackground = captureBackground,
    captureText = captureText,
    captureTextDivider = captureTextDivider,
    captureIcons = captureIcons
)

/**
 * Top-level initializers run in textual order. This line must stay below the colors it uses, or
 * those colors would still be unset here.
 */
val paymentsDocumentCaptureLightColorsDefault = paymentsDocumentCaptureLightColors()

internal fun paymentsDocumentCaptureDarkColors(
    tryAgainToken: TryAgainScheme = tryAgainDarkColorsDefault,
    loadingTokens: LoadingScheme = loadingDarkColorsDefault,
    topAppBarTokens: TopAppBarScheme = topAppBarDarkColorsDefault,
    buttonTokens: ButtonScheme = buttonDarkColorsDefault,
    captureBackground: Color = captureBackgroundColor,
    captureText: Color = captureTextColor,
    captureTextDivider: Color = captureTextDividerColor,
    captureIcons: Color = captureIconsColor
): DocumentCaptureSchema = DocumentCaptureSchema(
    tryAgainToken = tryAgainToken,
    loadingTokens = loadingTokens,
    topAppBarTokens = topAppBarTokens,
    buttonTokens = buttonTokens,
    captureBackground = captureBackground,
    captureText = captureText,
    captureTextDivider = captureTextDivider,
    captureIcons = captureIcons
)

val paymentsDocumentCaptureDarkColorsDefault = paymentsDocumentCaptureDarkColors()
