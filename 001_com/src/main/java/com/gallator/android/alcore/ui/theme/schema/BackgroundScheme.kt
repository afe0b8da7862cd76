/*
 * Holds the single background color that the default loading schemes take as their background.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
data class BackgroundScheme internal constructor(
    val primary: Color
)
