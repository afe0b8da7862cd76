/*
 * Shows the shared top app bar in Compose preview tooling, passing an empty lambda first and a
 * default customization whose title alone is replaced.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.gallator.android.alcore.customize.TopAppBarCustomize
import com.gallator.android.alcore.ui.components.GallatorTopAppBar

object TopAppBarPreview {
    @Composable
    @Preview
    fun content() {
        GallatorTopAppBar(
            {},
            customize = TopAppBarCustomize().copy(
                title = "Preview"
            )
        )
    }
}
