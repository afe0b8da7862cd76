/*
 * Colour tokens of the payments capture screens (the same schema as the accounts capture screens).
 */
package com.gallator.android.payments.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.ui.theme.schema.ButtonScheme
import com.gallator.android.alcore.ui.theme.schema.LoadingScheme
import com.gallator.android.alcore.ui.theme.schema.TopAppBarScheme
import com.gallator.android.alcore.ui.theme.schema.TryAgainScheme

/**
 * Joins the shared alcore token sets with four capture-screen colours. The light and dark defaults
 * in DocumentCaptureSchemaKt differ only in the four token sets, since both pass the same capture
 * colours. As a data class, copy can change any single field.
 */
@IncludeSource
@Immutable
data class DocumentCaptureSchema(
    val tryAgainToken: TryAgainScheme,
    val loadingTokens: LoadingScheme,
    val topAppBarTokens: TopAppBarScheme,
    val buttonTokens: ButtonScheme,
    val captureBackground: Color,
    val captureText: Color,
    val captureTextDivider: Color,
    val captureIcons: Color
)
