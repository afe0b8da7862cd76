/*
 * Colors for a loading state: background, progress indicator and text, held as one immutable
 * value.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
data class LoadingScheme internal constructor(
    val background: Color,
    val progressIndicator: Color,
    val text: Color
)
