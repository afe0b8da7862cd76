/*
 * Builds a Material 3 TopAppBar whose title and close action come from a TopAppBarCustomize. Its
 * colors come from a TopAppBarScheme, which defaults to the theme's top app bar tokens. The title
 * content also receives the current context, while the action content receives visible and
 * onClose. The previews render it in light and dark mode.
 */
package com.gallator.android.alcore.ui.components

import android.content.res.Configuration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.gallator.android.alcore.R
import androidx.compose.ui.tooling.preview.Preview
import com.gallator.android.alcore.customize.TopAppBarCustomize
import com.gallator.android.alcore.ui.theme.AlcoreTheme
import com.gallator.android.alcore.ui.theme.gallatorColors
import com.gallator.android.alcore.ui.theme.schema.TopAppBarScheme
import app.components.GallatorTopAppBarTitleContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GallatorTopAppBar(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    customize: TopAppBarCustomize = TopAppBarCustomize(),
    scheme: TopAppBarScheme = MaterialTheme.gallatorColors.topAppBarTokens
) {
    val context = LocalContext.current

    // closeIconColor becomes the action icon color, so it tints whatever the actions slot draws,
    // including the close button.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = scheme.containerColor,
        titleContentColor = scheme.titleColor,
        actionIconContentColor = scheme.closeIconColor
    )

    TopAppBar(
        title = GallatorTopAppBarTitleContent(customize, context),
        actions = {
            if (visible && customize.showClose) {
                IconButton(onClick = onClose) {
                    Icon(customize.closeIcon, stringResource(R.string.gallator_sdk_close_content_description))
                }
            }
        },
        modifier = modifier,
        colors = topAppBarColors
    )
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GallatorTopAppBarPreview() {
    AlcoreTheme {
        // The preview passes visible = true, which matches the default.
        GallatorTopAppBar(
            visible = true,
            onClose = {}
        )
    }
}
