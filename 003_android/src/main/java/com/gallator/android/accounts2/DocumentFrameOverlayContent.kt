/*
 * Wraps CaptureOverlayContent in a constraint layout that fills the space it is given. The overlay
 * is invoked with an AnimatedVisibilityScope, the receiver that AnimatedVisibility gives to its
 * content.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.miteksystems.misnap.core.UserAction

/** Content of the animated document frame overlay, laid out in a full-size constraint layout. */
class DocumentFrameOverlayContent(
    val isVisible: Boolean,
    val overlayState: CaptureInfo,
    val showGuides: Boolean,
    val userAction: UserAction?
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Because of fillMaxSize, constraints set inside CaptureOverlayContent are resolved
        // against the parent's full bounds.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CaptureOverlayContent(isVisible, overlayState, showGuides, userAction)
        }
    }
}
