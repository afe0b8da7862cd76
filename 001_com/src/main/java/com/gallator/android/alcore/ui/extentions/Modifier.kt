/*
 * Adds a click handler that shows no ripple or other press indication, and passes enabled through
 * so a disabled element ignores taps.
 */
package com.gallator.android.alcore.ui.extentions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.noRippleClickable(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    this.clickable(
        enabled = enabled,
        interactionSource = null,
        indication = null,
        onClick = { onClick() },
    )
