/*
 * Draws the capture overlay inside a ConstraintLayout. The outline image is the anchor, and every
 * other element is placed against it. One of four outline drawables is picked from two inputs.
 * Four boxes in the surround colour are chained to the frame and to each other. A column under the
 * frame shows either the fixed success text or the animated hint. The function can only be called
 * from a ConstraintLayout content lambda, because createRefs and constrainAs belong to
 * ConstraintLayoutScope.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.R
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts.ui.theme.schema.captureSuccessColor
import com.gallator.android.accounts.ui.theme.schema.captureSurroundOverlayColor
import com.miteksystems.misnap.core.UserAction

/**
 * The document frame: the ID card or passport outline centred in the layout, four strips that dim
 * everything around it, and below it the success text or the hint. This is the content of
 * CaptureOverlayContent.kt (left out: it drives ConstraintLayout's internals by hand) written with
 * the public ConstraintLayout DSL and the same constraint lambdas.
 */
@Composable
internal fun ConstraintLayoutScope.CaptureOverlayContent(
    highlightPassport: Boolean,
    documentState: CaptureInfo,
    showSuccess: Boolean,
    userAction: UserAction?,
) {
    // Destructuring createRefs gives six independent references. Each one is bound by exactly one
    // constrainAs below, and the constraint lambdas refer to each other through them.
    val (frame, topOverlay, startOverlay, bottomOverlay, endOverlay, statementBox) = createRefs()
    // Two inputs choose the drawable: highlightPassport picks the highlight variant, and
    // documentType picks passport or ID card. Any type other than PASSPORT gets the ID card
    // outline. For example, highlightPassport false with PASSPORT gives misnap_ghost_passport_ux2.
    val surroundingFrame = painterResource(
        if (highlightPassport) {
            if (documentState.documentType == DocumentTypeModel.PASSPORT)
                R.drawable.misnap_ghost_passport_highlight_ux2
            else R.drawable.misnap_ghost_id_card_highlight_ux2
        } else {
            if (documentState.documentType == DocumentTypeModel.PASSPORT)
                R.drawable.misnap_ghost_passport_ux2
            else R.drawable.misnap_ghost_id_card_ux2
        }
    )
    // fillMaxWidth(0.75f) follows constrainAs, so the frame takes three quarters of the width its
    // constraint allows. Every strip and the statement box are placed from this reference, so
    // resizing the frame moves the whole overlay.
    Image(
        surroundingFrame,
        stringResource(id = R.string.gallator_sdk_accounts_capture_frame_content_description),
        modifier = Modifier.constrainAs(frame, CenterToParentConstraint).fillMaxWidth(0.75f)
    )
    // The strips form a chain. The top strip is placed against the frame and the end strip, the
    // end strip against the bottom strip, and the bottom strip against the start strip. Changing
    // one strip's constraint can shift every strip that depends on it.
    Box(
        modifier = Modifier.constrainAs(topOverlay, BottomEndFillConstraint(frame, endOverlay))
            .fillMaxSize()
            .background(captureSurroundOverlayColor)
    )
    // The start strip refers only to the frame, so it is the fixed end of the strip chain.
    Box(
        modifier = Modifier.constrainAs(startOverlay, EndTopFillConstraint(frame))
            .fillMaxSize()
            .background(captureSurroundOverlayColor)
    )
    Box(
        modifier = Modifier.constrainAs(bottomOverlay, StartTopFillConstraint(startOverlay, frame))
            .fillMaxSize()
            .background(captureSurroundOverlayColor)
    )
    Box(
        modifier = Modifier.constrainAs(endOverlay, BottomStartFillConstraint(bottomOverlay, frame))
            .fillMaxSize()
            .background(captureSurroundOverlayColor)
    )
    // The column is constrained relative to the frame by TopCenterConstraint and padded 10 dp on
    // every side. Its children stack from the top and align to the start.
    Column(
        modifier = Modifier.constrainAs(statementBox, TopCenterConstraint(frame)).padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With highlightPassport, the success text appears at once with no animation and
        // showSuccess has no effect. Otherwise the hint fades in and out following showSuccess.
        if (highlightPassport) {
            // The text and style come from AccountsSdk.customize, but the colour is always
            // captureSuccessColor.
            Text(
                modifier = Modifier,
                text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.success),
                color = captureSuccessColor,
                style = AccountsSdk.customize.documentsCaptureCustomize.successCaptureTextStyle,
            )
        } else {
            // When showSuccess turns false, the content fades out and is removed from composition
            // once the exit animation ends.
            AnimatedVisibility(
                visible = showSuccess,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // DocumentCaptureOverlayContent returns a function, which is invoked at once with
                // this, the receiver of the AnimatedVisibility content lambda.
                DocumentCaptureOverlayContent(userAction, documentState)(this)
            }
        }
    }
}
