package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallator.android.accounts.ui.theme.accountsSdkColors

/**
 * Animated content of the manual-accept overlay on the document capture screen:
 * a full-width surface with rounded top corners holding the accept and reject actions.
 */
internal class ManualAcceptOverlaySurface(
    private val onAccept: () -> Unit,
    private val onReject: () -> Unit,
) {
    /**
     * Declared on AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility
     * content. The surface spans the full width and rounds only its top corners.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureBackground,
        ) {
            // Accept means keep the photo and reject means retake it. The inner content draws on
            // this surface's capture background.
            ManualAcceptOverlayContent(
                onAcceptPhoto = onAccept,
                onRetake = onReject,
            ).ManualAcceptOverlayContent()
        }
    }
}
