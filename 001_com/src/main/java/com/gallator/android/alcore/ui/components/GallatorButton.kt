/*
 * Draws a Material 3 filled button whose corner radius, outer padding and minimum height come from
 * a ButtonCustomize, and whose colors come from a ButtonScheme. By default the scheme is the
 * current theme's button tokens. The label is built by GallatorButtonContent from the same
 * customize object and the current context. The previews render it in light and dark mode.
 */
package com.gallator.android.alcore.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.gallator.android.alcore.customize.ButtonCustomize
import com.gallator.android.alcore.ui.theme.AlcoreTheme
import com.gallator.android.alcore.ui.theme.gallatorColors
import com.gallator.android.alcore.ui.theme.schema.ButtonScheme
import app.components.GallatorButtonContent

@Composable
fun GallatorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    customize: ButtonCustomize = ButtonCustomize(),
    scheme: ButtonScheme = MaterialTheme.gallatorColors.buttonTokens
) {
    // The context is read here during composition because GallatorButtonContent takes it as a plain
    // argument.
    val context = LocalContext.current
    val shape = RoundedCornerShape(customize.cornerSize)
    val containerColor = scheme.containerColor
    val contentColor = scheme.titleColor

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor
    )

    // Padding comes before heightIn, so the minimum height applies inside the padding: with
    // heightSize 48.dp and framingVerticalSize 8.dp the button takes at least 64.dp of vertical
    // space.
    Button(
        onClick = onClick,
        shape = shape,
        modifier = modifier
            .padding(
                horizontal = customize.framingHorizontalSize,
                vertical = customize.framingVerticalSize
            )
            .heightIn(min = customize.heightSize),
        colors = buttonColors,
        content = GallatorButtonContent(customize, context)
    )
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GallatorButtonPreview() {
    // AlcoreTheme wraps the preview so the default scheme, read from MaterialTheme.gallatorColors,
    // resolves to that theme's values.
    AlcoreTheme {
        GallatorButton(
            onClick = {}
        )
    }
}
