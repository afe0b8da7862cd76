/*
 * Shows a title and two tappable options, accept and retake, stacked in a column with a divider
 * between them. Strings and text styles come from AccountsSdk.customize.documentsCaptureCustomize,
 * and colors come from the theme's document capture tokens, so customization sets the look. Taps
 * go straight to the callbacks passed to the constructor, and the class keeps no state of its own.
 */
package com.gallator.android.accounts2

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
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.ui.theme.accountsSdkColors
import com.gallator.android.alcore.ui.extentions.noRippleClickable

/**
 * The caller decides what accept and retake do; each callback runs on every tap of its row.
 */
class ManualAcceptOverlayContent(
    val onAcceptPhoto: () -> Unit,
    val onRetake: () -> Unit,
) {
    /**
     * Bottom padding is zero, so the last option sits flush with the bottom of the column.
     */
    @Composable
    fun ManualAcceptOverlayContent() {
        // Outer Column for View Configuration
        Column(
            modifier = Modifier.padding(top = 32.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title has no click modifier and only labels the choices below it.
            Text(
                text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.looksGood),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                style = AccountsSdk.customize.documentsCaptureCustomize.acceptCaptureTitleTextStyle,
            )
            // fillMaxWidth comes before the click modifier and the padding after it, so the whole
            // row width and its 24dp vertical space all count as the tap area.
            Text(
                text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.acceptPhoto),
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(
                        onAcceptPhoto,
                    )
                    .padding(vertical = 24.dp),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                style = AccountsSdk.customize.documentsCaptureCustomize.acceptCaptureOptionTextStyle,
            )
            // A one-pixel-thick divider, colored from the same token set, separates the accept row
            // from the retake row.
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureTextDivider)
            // Built like the accept row, so both options share the same tap area and style.
            Text(
                text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.retake),
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(
                        onRetake,
                    )
                    .padding(vertical = 24.dp),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                style = AccountsSdk.customize.documentsCaptureCustomize.acceptCaptureOptionTextStyle,
            )
        }
    }
}
