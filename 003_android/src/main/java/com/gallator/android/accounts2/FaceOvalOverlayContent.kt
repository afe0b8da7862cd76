/*
 * Draws a face-capture overlay inside a ConstraintLayout. An oval frame image is centred on a
 * guideline a quarter of the height up from the bottom. Four tinted boxes fill the space around
 * the frame's bounding rectangle, and a text column is pinned to the frame's top. The oval
 * switches to its success drawable once capture has succeeded, or while the current user action is
 * one of a fixed set of face hints. The text shows the success message after capture. Otherwise it
 * shows the hint that UserActionHints maps from the action and document type, or nothing.
 */
package com.gallator.android.accounts2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.R
import com.gallator.android.accounts.ui.theme.accountsSdkColors
import com.gallator.android.accounts.ui.theme.schema.captureSuccessColor
import com.gallator.android.accounts.ui.theme.schema.captureSurroundOverlayColor
import com.miteksystems.misnap.core.UserAction

/**
 * Holds no state of its own: every visual choice comes from the three parameters on each
 * recomposition.
 */
@Composable
internal fun FaceOvalOverlayContent(
    captureSuccess: Boolean,
    userAction: UserAction?,
    captureInfo: CaptureInfo
) {
    ConstraintLayout {
        val (frame, topGutter, bottomGutter, startGutter, endGutter, hintText) = createRefs()

        // The guideline sits at 75% of the layout height measured from the top. For example, in a
        // 1000 px tall layout the oval's centre lands at y = 750.
        val anchor = createGuidelineFromBottom(0.25f)

        // Face hints for which the oval is already shown as successful
        val face = arrayOf(
            UserAction.Face.SMILE,
            UserAction.Face.STOP_SMILE,
            UserAction.Face.PRESS_MANUAL_BUTTON,
            UserAction.Face.HOLD_STILL,
            UserAction.Face.OPEN_EYES
        )
        Image(
            painter = painterResource(
                if (captureSuccess || userAction in face) {
                    R.drawable.facialcapture_oval_success
                } else {
                    R.drawable.facialcapture_oval
                }
            ),
            contentDescription = stringResource(id = R.string.gallator_sdk_accounts_capture_frame_content_description),
            modifier = Modifier.constrainAs(frame) {
                // The frame's vertical centre is placed on the guideline. The frame is then sized
                // to 75% of the available width, with a height of 1.5 times that width. For
                // example, an available width of 400 px gives a 300 by 450 px frame.
                centerAround(anchor)
            }
                .fillMaxWidth(.75f)
                .aspectRatio(2f / 3),
            contentScale = ContentScale.FillBounds
        )

        // Top Gutter
        Box(
            modifier = Modifier
                .constrainAs(topGutter) {
                    // The top gutter spans the full width, because its end is tied to the end
                    // gutter's end, which is linked to the parent end.
                    top.linkTo(parent.top)
                    bottom.linkTo(frame.top)
                    start.linkTo(parent.start)
                    end.linkTo(endGutter.end)
                    // fillToConstraints sets the height to exactly the gap between the parent top
                    // and the frame top.
                    height = Dimension.fillToConstraints
                }
                .fillMaxSize()
                .background(captureSurroundOverlayColor)
        )


        // Bottom Gutter
        Box(
            modifier = Modifier
                .constrainAs(bottomGutter) {
                    top.linkTo(frame.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .fillMaxSize()
                .background(captureSurroundOverlayColor)
        )
        //Start Gutter
        Box(
            modifier = Modifier
                .constrainAs(startGutter) {
                    // The side gutters cover only the frame's own height band, between the top and
                    // bottom gutters, so the four boxes do not overlap one another.
                    top.linkTo(frame.top)
                    bottom.linkTo(bottomGutter.top)
                    start.linkTo(parent.start)
                    end.linkTo(frame.start)
                    width = Dimension.fillToConstraints
                }
                .fillMaxSize()
                .background(captureSurroundOverlayColor)
        )


        // End Gutter
        Box(
            modifier = Modifier
                .constrainAs(endGutter) {
                    // The end gutter copies the start gutter's vertical bounds instead of linking
                    // to the frame, which keeps both side boxes the same height.
                    top.linkTo(startGutter.top)
                    bottom.linkTo(startGutter.bottom)
                    start.linkTo(frame.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .fillMaxSize()
                .background(captureSurroundOverlayColor)
        )

        Column(
            modifier = Modifier
                .constrainAs(hintText) {
                    // The column's top is tied to the frame top and then shifted up 20 dp. The 10
                    // dp padding then insets its content, so the text begins 10 dp above the
                    // frame's top edge.
                    top.linkTo(frame.top)
                }
                .offset(y = (-20).dp)
                .padding(10.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The success text takes precedence over any pending user action hint.
            if (captureSuccess) {
                Text(
                    text = stringResource(
                        id = AccountsSdk.customize.documentsCaptureCustomize.success),
                    color = captureSuccessColor,
                    style = AccountsSdk.customize.documentsCaptureCustomize.successCaptureTextStyle
                )
            } else {
                // A null action, or an action with no mapped hint, leaves the column empty.
                userAction?.let { action ->
                    UserActionHints.hintFor(action, captureInfo.documentType)
                        ?.also { hint ->
                            Text(
                                text = stringResource(id = hint),
                                color = MaterialTheme.accountsSdkColors.documentCaptureTokens.captureText,
                                style = AccountsSdk.customize.documentsCaptureCustomize.hintTextStyle
                            )
                        }
                }
            }
        }
    }
}
