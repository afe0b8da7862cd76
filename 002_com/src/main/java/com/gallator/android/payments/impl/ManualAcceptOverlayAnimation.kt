/*
 * Wraps the manual accept options in a full-width surface with rounded top corners and the capture
 * background color. It is declared as an extension on AnimatedVisibilityScope, so it can only be
 * called inside an AnimatedVisibility content block, though the shown body uses no scope members.
 */
package com.gallator.android.payments.impl

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallator.android.payments.ui.theme.paymentsSdkColors

@Composable
fun AnimatedVisibilityScope.ManualAcceptOverlayAnimation(
    onAcceptPhotoClick: () -> Unit,
    onRetakeClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
        color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureBackground
    ) {
        ManualAcceptOptionsContent(
            onAcceptPhotoClick = onAcceptPhotoClick,
            onRetakeClick = onRetakeClick
        )
    }
}
