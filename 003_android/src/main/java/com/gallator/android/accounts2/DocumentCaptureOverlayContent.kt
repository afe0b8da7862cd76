/*
 * Draws the hint text shown over document capture for the current UserAction. UserActionHints maps
 * the action and the document type from CaptureInfo to a string resource. The text takes its
 * colour from the SDK theme tokens and its style from AccountsSdk customisation. If there is no
 * action, or no hint is found for it, nothing is drawn.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.ui.theme.accountsSdkColors
import com.miteksystems.misnap.core.UserAction

internal class DocumentCaptureOverlayContent(
    private val action: UserAction?,
    private val captureConfig: CaptureInfo
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A null action gives a null hint, so the Text below is skipped.
        val hint = action?.let {
            UserActionHints.hintFor(it, captureConfig.documentType)
        }
        // Shows the hint text for the current user action, if one is mapped
        hint?.let { resId ->
            Text(
                text = stringResource(resId),
                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                style = AccountsSdk.customize.documentsCaptureCustomize.hintTextStyle
            )
        }
    }
}
