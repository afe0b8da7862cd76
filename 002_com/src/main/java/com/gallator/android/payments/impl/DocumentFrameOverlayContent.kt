/*
 * Draws the check-capture overlay: a check outline image centred on the screen, four dimmed bands
 * around it, and a message area under it. showSuccess picks the highlighted outline and a success
 * text. Otherwise the frame guidance fades in and out with showFrame. The bands are chained off
 * the image's edges, so resizing or moving the image moves the clear window with it.
 */
package com.gallator.android.payments.impl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.R
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import com.gallator.android.payments.ui.theme.schema.captureSuccessColor
import com.gallator.android.payments.ui.theme.schema.captureSurroundOverlayColor
import com.miteksystems.misnap.core.UserAction

@Composable
internal fun AnimatedVisibilityScope.DocumentFrameOverlayContent(
    showSuccess: Boolean,
    captureConfig: CaptureConfig,
    showFrame: Boolean,
    userAction: UserAction?,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Refs in order are id1 outline image, id2 top band, id3 left band, id4 right band, id5
        // bottom band and id6 message column. The bands reference one another's refs, so
        // reordering or renaming must keep those links.
        val (id1, id2, id3, id4, id5, id6) = createRefs()

        // Only CHECK_DEPOSIT_FRONT gets front artwork; every other documentType falls back to the
        // back artwork. For example, showSuccess true with any non-front type yields
        // misnap_ghost_checkback_highlight.
        val contentDrawableRes =
            if (showSuccess) {
                if (captureConfig.type == DocumentTypeModel.CHECK_DEPOSIT_FRONT)
                    R.drawable.misnap_ghost_checkfront_highlight
                else R.drawable.misnap_ghost_checkback_highlight
            } else {
                if (captureConfig.type == DocumentTypeModel.CHECK_DEPOSIT_FRONT)
                    R.drawable.misnap_ghost_checkfront
                else R.drawable.misnap_ghost_checkback
            }

        val contentDrawablePainter = painterResource(id = contentDrawableRes)

        // The image is centred by linking all four sides to the parent and sized to 60% of the
        // width. A 1000 px wide layout gives a 600 px outline with 200 px free on each side, which
        // the side bands cover.
        Image(
            painter = contentDrawablePainter,
            contentDescription = stringResource(R.string.gallator_sdk_payments_capture_frame_content_description),
            modifier = Modifier
                .constrainAs(id1) { start.linkTo(parent.start); end.linkTo(parent.end); top.linkTo(parent.top); bottom.linkTo(parent.bottom) }
                .fillMaxWidth(0.6f),
        )

        // Dim the area around the document frame
        Box(modifier = Modifier
            .constrainAs(id2) { bottom.linkTo(id1.top); start.linkTo(id5.start); end.linkTo(id5.end); top.linkTo(parent.top); width = Dimension.matchParent; height = Dimension.fillToConstraints }
            .fillMaxSize()
            .background(captureSurroundOverlayColor))

        // The left band ends at the outline's left edge and is tied vertically to the outline's
        // top and bottom.
        Box(modifier = Modifier
            .constrainAs(id3) { end.linkTo(id1.start); bottom.linkTo(id1.bottom); height = Dimension.matchParent; top.linkTo(id1.top); width = Dimension.fillToConstraints }
            .fillMaxSize()
            .background(captureSurroundOverlayColor))

        // The right band starts at the outline's right edge and takes its top and bottom from the
        // left band, so both side bands line up.
        Box(modifier = Modifier
            .constrainAs(id4) { width = Dimension.fillToConstraints; top.linkTo(id3.top); start.linkTo(id1.end); bottom.linkTo(id3.bottom); height = Dimension.matchParent }
            .fillMaxSize()
            .background(captureSurroundOverlayColor))

        // The bottom band runs from the right band's bottom to the parent's bottom. The top band
        // takes its horizontal links from this band, so the two close the window above and below.
        Box(modifier = Modifier
            .constrainAs(id5) { top.linkTo(id4.bottom); end.linkTo(id1.end); start.linkTo(id1.start); height = Dimension.fillToConstraints; width = Dimension.matchParent; bottom.linkTo(parent.bottom) }
            .fillMaxSize()
            .background(captureSurroundOverlayColor))

        // The column sits directly under the outline and spans its horizontal extent, so messages
        // stay attached to the frame wherever it lands.
        Column(
            modifier = Modifier.constrainAs(id6) {
                top.linkTo(id1.bottom)
                start.linkTo(id1.start)
                end.linkTo(id1.end)
            }.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Success replaces the guidance outright with no animation; only the non-success
            // branch fades, driven by showFrame. userAction is used only by DocumentFrameContent.
            if (showSuccess) Text(
                text = stringResource(PaymentsSdk.customize.documentsCaptureCustomize.success),
                color = captureSuccessColor,
                style = PaymentsSdk.customize.documentsCaptureCustomize.successCaptureTextStyle,
            ) else AnimatedVisibility(
                visible = showFrame,
                enter = fadeIn(),
                exit = fadeOut()
            ) { with(DocumentFrameContent(action = userAction, config = captureConfig)) { invoke() } }
        }
    }
}
