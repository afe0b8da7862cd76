/*
 * Draws the review choices for a captured document photo: a title, an accept option and a retake
 * option with a divider between them. They are stacked from the top and aligned to the start. All
 * strings, text styles and colors come from PaymentsSdk.customize.documentsCaptureCustomize and
 * the SDK color tokens, so changing those settings restyles the panel without touching this
 * layout. The composable keeps no state and forwards taps to the two lambdas supplied by the
 * caller.
 */
package com.gallator.android.payments.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallator.android.alcore.ui.extentions.noRippleClickable
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.ui.theme.paymentsSdkColors

@Composable
fun ManualAcceptOptionsContent(
    onAcceptPhotoClick: () -> Unit,
    onRetakeClick: () -> Unit
) {
    // Padding is 32dp on top and 16dp on each side, with none at the bottom. The last option's own
    // 24dp vertical padding gives the bottom spacing.
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title has no click handler; only the two option rows respond to taps.
        Text(
            text = stringResource(PaymentsSdk.customize.documentsCaptureCustomize.looksGood),
            color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
            style = PaymentsSdk.customize.documentsCaptureCustomize.acceptCaptureTitleTextStyle
        )

        // Modifier order matters here. With fillMaxWidth and noRippleClickable placed before
        // padding, the whole full-width row, including its 24dp above and below, is the tap
        // target. Putting padding first would shrink the target to the text itself.
        Text(
            text = stringResource(PaymentsSdk.customize.documentsCaptureCustomize.acceptPhoto),
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onAcceptPhotoClick)
                .padding(vertical = 24.dp),
            color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
            style = PaymentsSdk.customize.documentsCaptureCustomize.acceptCaptureOptionTextStyle
        )

        // A 1dp line in its own divider color token separates the accept and retake rows.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureTextDivider
        )

        // Built the same way as the accept row, so both options have the same tap area and style.
        Text(
            text = stringResource(PaymentsSdk.customize.documentsCaptureCustomize.retake),
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onRetakeClick)
                .padding(vertical = 24.dp),
            color = MaterialTheme.paymentsSdkColors.documentCaptureTokens.captureText,
            style = PaymentsSdk.customize.documentsCaptureCustomize.acceptCaptureOptionTextStyle
        )
    }
}
