/*
 * Draws the document-capture overlay inside a ConstraintLayout: a centred ghost frame image, four
 * dimming boxes laid out against that frame, and a column above it showing success feedback. The
 * class stands in for the layout's content lambda, so the layout calls it with a Composer and
 * change flags rather than through a composable call. On each run it writes the shared state,
 * resets the scope and creates six references. It then keeps every constraint lambda in the
 * composer's remembered slots, rebuilding one only when a reference it depends on changes.
 * onComplete fires as a side effect only when the scope's helper hash differs from its value
 * before the reset.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.R
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts.ui.theme.schema.captureSuccessColor
import com.gallator.android.accounts.ui.theme.schema.captureSurroundOverlayColor
import com.miteksystems.misnap.core.UserAction

/**
 * Holds everything one overlay pass needs. highlightPassport switches both the frame drawable and
 * the success area to their highlighted form. showSuccess only matters when highlightPassport is
 * false. The constraint classes it uses take the frame reference, and most also take one of the
 * other references, so each box's position is derived from the frame.
 */
internal class CaptureOverlayContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onComplete: () -> Unit,
    private val highlightPassport: Boolean,
    private val documentState: CaptureInfo,
    private val showSuccess: Boolean,
    private val userAction: UserAction
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the composer is skipping and the low two bits of changed equal 2.
        // In that case skipToGroupEnd below keeps the output of the previous run.
        if (!composer.skipping || (changed and 3) != 2) {
            // Writes the shared state before any child is emitted, on every run that is not
            // skipped, so readers of that state see that the content ran again.
            state.value = Unit
            // Captured before reset so the check at the end can tell whether this run changed the
            // scope's helpers.
            val scopeHashCode = scope.helpersHashCode
            // Resetting first lets createRefs hand out references from the start again, so each
            // run gets matching references for the same children.
            scope.reset()
            composer.startReplaceGroup(-1640030421)
            val references = scope.createRefs()
            // All six references come from one createRefs call and are destructured in this order;
            // reordering the names changes which child each constraint targets.
            val (frame, topOverlay, startOverlay, bottomOverlay, endOverlay, statementBox) = references
            // Two flags pick one of four drawables. For example, highlightPassport true with an
            // ID-card document gives the highlighted ID-card ghost, and false with a passport
            // gives the plain passport ghost.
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
            // The frame is centred by CenterToParentConstraint and sized to 75% of the available
            // width; every other child is placed relative to this reference.
            Image(
                surroundingFrame,
                stringResource(id = R.string.gallator_sdk_accounts_capture_frame_content_description),
                modifier = with(scope) { Modifier.constrainAs(frame, CenterToParentConstraint) }
                    .fillMaxWidth(0.75f)
            )

            // Remember pattern: reuse the stored constraint lambda unless frame or endOverlay
            // changed, or nothing has been stored yet (Composer.Empty). The cast is unchecked and
            // relies on this slot only ever holding this lambda.
            composer.startReplaceGroup(-1633490746)
            val endOverlayChanged = composer.changed(frame) or composer.changed(endOverlay)
            val endOverlayResult = composer.rememberedValue()
            val endOverlayConstraintSet: Function1<ConstrainScope, Unit>
            if (endOverlayChanged || endOverlayResult === Composer.Empty) {
                endOverlayConstraintSet = BottomEndFillConstraint(frame, endOverlay)
                composer.updateRememberedValue(endOverlayConstraintSet)
            } else {
                endOverlayConstraintSet = endOverlayResult as Function1<ConstrainScope, Unit>
            }
            composer.endReplaceGroup()
            // The box bound to topOverlay takes the lambda built from frame and endOverlay, so its
            // position depends on the box placed later with endOverlay.
            Box(
                modifier = with(scope) { Modifier.constrainAs(topOverlay, endOverlayConstraintSet) }
                    .fillMaxSize()
                    .background(captureSurroundOverlayColor)
            )
            composer.startReplaceGroup(5004770)
            // This constraint is keyed on frame alone, because EndTopFillConstraint takes no other
            // reference.
            val topOverlayChanged = composer.changed(frame)

            val topOverlayResult = composer.rememberedValue()
            val topOverlayConstraintSet: Function1<ConstrainScope, Unit>
            if (topOverlayChanged || topOverlayResult === Composer.Empty) {
                 topOverlayConstraintSet = EndTopFillConstraint(frame)
                 composer.updateRememberedValue(topOverlayConstraintSet)
            } else {
                 topOverlayConstraintSet = topOverlayResult as Function1<ConstrainScope, Unit>
            }
            composer.endReplaceGroup()
            // The startOverlay box is placed only against frame, so it does not depend on any
            // other dimming box.
            Box(
                modifier = with(scope) { Modifier.constrainAs(startOverlay, topOverlayConstraintSet) }
                    .fillMaxSize()
                    .background(captureSurroundOverlayColor)
            )
            composer.startReplaceGroup(-1633490746)
            // Keyed on startOverlay and frame, the two references StartTopFillConstraint receives.
            val endOverlayok = composer.changed(startOverlay) or composer.changed(frame)

            val endOverlayRes = composer.rememberedValue()
            var constraintSet: Function1<ConstrainScope, Unit>
            if (endOverlayok || endOverlayRes === Composer.Empty) {
                constraintSet = StartTopFillConstraint(startOverlay, frame)
                composer.updateRememberedValue(constraintSet)
            } else {
                constraintSet = endOverlayRes as Function1<ConstrainScope, Unit>
            }
            composer.endReplaceGroup()
            // The bottomOverlay box is positioned from the startOverlay box and the frame.
            Box(
                modifier = with(scope) { Modifier.constrainAs(bottomOverlay, constraintSet) }
                    .fillMaxSize()
                    .background(captureSurroundOverlayColor)
            )
            composer.startReplaceGroup(-1633490746)
            val bottomOverlayModifier = composer.changed(bottomOverlay) or composer.changed(frame)
            val bottomOverlayRes = composer.rememberedValue()
            val bottomOverlayConstraintSet: Function1<ConstrainScope, Unit>
            if (bottomOverlayModifier || bottomOverlayRes === Composer.Empty) {
                 // Built from bottomOverlay and frame, then applied to the box bound to
                 // endOverlay.
                 bottomOverlayConstraintSet = BottomStartFillConstraint(bottomOverlay, frame)
                 composer.updateRememberedValue(bottomOverlayConstraintSet)
            } else {
                 bottomOverlayConstraintSet = bottomOverlayRes as Function1<ConstrainScope, Unit>
            }
            composer.endReplaceGroup()
            Box(
                modifier = with(scope) { Modifier.constrainAs(endOverlay, bottomOverlayConstraintSet) }
                    .fillMaxSize()
                    .background(captureSurroundOverlayColor)
            )
            composer.startReplaceGroup(5004770)
            // Keyed on frame only, matching TopCenterConstraint's single argument.
            val statementBoxModifier = composer.changed(frame)
            val statemetBoxRes = composer.rememberedValue()
            var statemetBoxConstraintSet: Function1<ConstrainScope, Unit>
            if (statementBoxModifier || statemetBoxRes === Composer.Empty) {
                statemetBoxConstraintSet = TopCenterConstraint(frame)
                composer.updateRememberedValue(statemetBoxConstraintSet)
            } else {
                statemetBoxConstraintSet = statemetBoxRes as Function1<ConstrainScope, Unit>
            }
            composer.endReplaceGroup()
            // Text column bound to statementBox, with 10dp padding on all sides, items stacked
            // from the top and aligned to the start.
            Column(
                modifier = with(scope) { Modifier.constrainAs(statementBox, statemetBoxConstraintSet) }.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In highlighted mode the success text always shows, without animation, in
                // captureSuccessColor. Otherwise CaptureSuccessContent fades in and out as
                // showSuccess changes.
                if (highlightPassport) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(AccountsSdk.customize.documentsCaptureCustomize.success),
                        color = captureSuccessColor,
                        style = AccountsSdk.customize.documentsCaptureCustomize.successCaptureTextStyle,
                    )
                } else {
                    AnimatedVisibility(
                        visible = showSuccess,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        CaptureSuccessContent(userAction, documentState)
                    }
                }
            }
            // Closes the group opened right after reset, so it wraps all children and constraint
            // slots.
            composer.endReplaceGroup()
            // SideEffect runs onComplete after this composition is applied, and only on runs where
            // the helper hash moved.
            if (scope.helpersHashCode != scopeHashCode) {
                SideEffect(onComplete)
            }

        } else {
            composer.skipToGroupEnd()
        }
    }
}
