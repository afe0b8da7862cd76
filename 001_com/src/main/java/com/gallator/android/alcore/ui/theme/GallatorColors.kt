/*
 * Groups the per-component color schemes into one palette value, which the theme hands down
 * through composition.
 */
package com.gallator.android.alcore.ui.theme

import androidx.compose.runtime.Immutable
import com.gallator.android.alcore.ui.theme.schema.ButtonScheme
import com.gallator.android.alcore.ui.theme.schema.LoadingScheme
import com.gallator.android.alcore.ui.theme.schema.TopAppBarScheme
import com.gallator.android.alcore.ui.theme.schema.TryAgainScheme

/**
 * The internal constructor keeps code outside the module from building palettes, so it uses the
 * predefined light and dark values.
 */
@Immutable
data class GallatorColors internal constructor(
    val tryAgainToken: TryAgainScheme,
    val loadingTokens: LoadingScheme,
    val topAppBarTokens: TopAppBarScheme,
    val buttonTokens: ButtonScheme
)
