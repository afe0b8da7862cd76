/*
 * Builds a light and a dark palette from the document capture defaults. It exposes the active
 * palette through a static composition local, which a MaterialTheme extension reads.
 */
package com.gallator.android.accounts.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.gallator.android.accounts.ui.theme.schema.accountsDocumentCaptureDarkColorsDefault
import com.gallator.android.accounts.ui.theme.schema.accountsDocumentCaptureLightColorsDefault

val darkAccountsSdkColorPalette = AccountsSdkColors(
    documentCaptureTokens = accountsDocumentCaptureDarkColorsDefault,
)

val lightAccountsSdkColorPalette = AccountsSdkColors(
    documentCaptureTokens = accountsDocumentCaptureLightColorsDefault,
)

/**
 * A static local: changing the provided value recomposes the whole subtree, not only the readers.
 * With no provider above, reads fall back to the light palette.
 */
val localAccountsSdkColorPalette: ProvidableCompositionLocal<AccountsSdkColors> =
    staticCompositionLocalOf { lightAccountsSdkColorPalette }

/**
 * The getter can run only during composition. It ignores the MaterialTheme receiver and returns
 * whatever palette the nearest provider set.
 */
val MaterialTheme.accountsSdkColors: AccountsSdkColors
    @Composable
    @ReadOnlyComposable
    get() = localAccountsSdkColorPalette.current
