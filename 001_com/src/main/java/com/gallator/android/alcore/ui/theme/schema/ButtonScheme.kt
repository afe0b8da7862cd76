/*
 * Button colors are a container fill and a title color, and two schemes compare equal by value.
 */
package com.gallator.android.alcore.ui.theme.schema

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
data class ButtonScheme internal constructor(
    val containerColor: Color,
    val titleColor: Color
)
