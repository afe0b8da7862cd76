/*
 * Renders the shared loading screen in Compose preview tooling, using a default loading
 * customization copied with only its message replaced by fixed text.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.gallator.android.alcore.customize.LoadingCustomize
import com.gallator.android.alcore.ui.components.LoadingScreen

object LoadingScreenPreview {
    @Composable
    @Preview
    fun content() {
        LoadingScreen(
            customize = LoadingCustomize().copy(
                message = "Preview"
            )
        )
    }
}
