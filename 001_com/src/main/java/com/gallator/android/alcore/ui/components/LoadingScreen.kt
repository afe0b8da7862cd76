/*
 * Shows a full-screen loading state: a centered spinner above a message, colored by a loading
 * scheme that defaults to the theme's loading tokens. The message text and its style come from the
 * customize object, and the text is resolved against the current Context.
 */
package com.gallator.android.alcore.ui.components

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gallator.android.alcore.customize.LoadingCustomize
import com.gallator.android.alcore.ui.theme.AlcoreTheme
import com.gallator.android.alcore.ui.theme.gallatorColors
import com.gallator.android.alcore.ui.theme.schema.LoadingScheme

/**
 * The caller's modifier comes first in the chain, before the fill and background steps are added.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    allowBack: Boolean = false,
    customize: LoadingCustomize = LoadingCustomize(),
    scheme: LoadingScheme = MaterialTheme.gallatorColors.loadingTokens,
) {
    // Swallow back presses while loading unless going back is allowed
    if (!allowBack) BackHandler(onBack = {})
    // The box paints the scheme background over the whole area, so content beneath is hidden while
    // loading.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = scheme.background),
    ) {
        // customize.getMessage needs a Context to produce the message text.
        val context = LocalContext.current
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stroke width is fixed at 4dp and is not set through customize.
            CircularProgressIndicator(
                color = scheme.progressIndicator,
                strokeWidth = 4.dp
            )
            Text(
                text = customize.getMessage(context),
                modifier = Modifier.padding(top = 5.dp),
                color = scheme.text,
                style = customize.messageTextStyle,
            )
        }
    }
}

/**
 * Wrapping in AlcoreTheme lets the default scheme read the theme's loading tokens in both light
 * and dark previews.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LoadingScreenPreview() {
    AlcoreTheme {
        LoadingScreen()
    }
}
