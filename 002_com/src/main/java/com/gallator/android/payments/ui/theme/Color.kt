/*
 * Builds light and dark palettes from the document-capture color schemas. The active palette is
 * exposed through a composition local, which is read as an extension on MaterialTheme.
 */
package com.gallator.android.payments.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

import com.gallator.android.payments.ui.theme.schema.paymentsDocumentCaptureDarkColorsDefault
import com.gallator.android.payments.ui.theme.schema.paymentsDocumentCaptureLightColorsDefault

val lightPaymentsSdkColorPalette = PaymentsSdkColors(
    documentCaptureTokens = paymentsDocumentCaptureLightColorsDefault
)

val darkPaymentsSdkColorPalette = PaymentsSdkColors(
    documentCaptureTokens = paymentsDocumentCaptureDarkColorsDefault
)

/**
 * Falls back to the light palette when no provider is in scope. Because the local is static,
 * changing the provided value recomposes everything under the provider.
 */
val localPaymentsSdkColorPalette: ProvidableCompositionLocal<PaymentsSdkColors> =
    staticCompositionLocalOf { lightPaymentsSdkColorPalette }

val MaterialTheme.paymentsSdkColors: PaymentsSdkColors
    @Composable
    @ReadOnlyComposable
    get() = localPaymentsSdkColorPalette.current
