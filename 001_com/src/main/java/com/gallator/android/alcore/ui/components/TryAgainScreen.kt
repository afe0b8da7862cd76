/*
 * Renders a full-screen error state with a tinted icon and message centered in a Box, a top app
 * bar at the top and a full-width retry button at the bottom. Colors come from the scheme
 * parameters, which default to the current theme's gallatorColors tokens. The icon, message, text
 * style and child-component settings come from TryAgainCustomize. The screen holds no state and
 * reports taps only through the two callbacks.
 */
package com.gallator.android.alcore.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gallator.android.alcore.R
import com.gallator.android.alcore.customize.TryAgainCustomize
import com.gallator.android.alcore.ui.theme.AlcoreTheme
import com.gallator.android.alcore.ui.theme.gallatorColors
import com.gallator.android.alcore.ui.theme.schema.ButtonScheme
import com.gallator.android.alcore.ui.theme.schema.TopAppBarScheme
import com.gallator.android.alcore.ui.theme.schema.TryAgainScheme

/**
 * A reusable [Composable] for the main try again screen.
 * This Composable handles the entire UI for when an error occurs.
 */
@Composable
fun TryAgainScreen(
    onButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    customize: TryAgainCustomize = TryAgainCustomize(),
    scheme: TryAgainScheme = MaterialTheme.gallatorColors.tryAgainToken,
    topAppBarScheme: TopAppBarScheme = MaterialTheme.gallatorColors.topAppBarTokens,
    buttonScheme: ButtonScheme = MaterialTheme.gallatorColors.buttonTokens,
) {
    // Read during composition because getErrorMessageText needs a Context to produce the message
    // text.
    val context = LocalContext.current
    // Every child sets its own align, so contentAlignment has no effect here; children drawn later
    // sit on top of earlier ones where they overlap.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(scheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align centers the whole column in the Box; Arrangement.Top only orders items
        // inside the column's own wrapped height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The tint replaces the vector's own colors with scheme.errorIcon, so any icon
            // supplied through customize takes the scheme color.
            Image(
                imageVector = customize.errorIcon,
                contentDescription = stringResource(R.string.gallator_sdk_error_img_content_description),
                modifier = Modifier.size(100.dp),
                colorFilter = ColorFilter.tint(scheme.errorIcon)
            )

            // The 62dp horizontal padding narrows the text, so long messages wrap instead of
            // running to the screen edges.
            Text(
                text = customize.getErrorMessageText(context),
                style = customize.errorMessageTextStyle,
                modifier = Modifier.padding(
                    horizontal = 62.dp,
                    vertical = 10.dp
                ),
                color = scheme.text
            )
        }

        GallatorTopAppBar(
            onClose = onBackClick,
            modifier = Modifier.align(Alignment.TopEnd),
            customize = customize.topAppBarCustomize,
            scheme = topAppBarScheme
        )

        // Drawn last, so the button stays above the centered content if a long message reaches the
        // bottom edge.
        GallatorButton(
            onClick = onButtonClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            customize = customize.buttonCustomize,
            scheme = buttonScheme
        )
    }

}

/**
 * Both annotations render the same composable, once in light mode and once in night mode.
 */
@Preview(showBackground = true, name = "Light Mode")
@Preview(showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun TryAgainScreenPreview() {
    AlcoreTheme {
        TryAgainScreen(
            onButtonClick = {},
            onBackClick = {}
        )
    }
}
