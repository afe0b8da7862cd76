/*
 * Draws the face-capture overlay through a constraint layout that it measures by hand. One
 * Measurer2, ConstraintLayoutScope and constraint set are created once and kept across
 * recompositions. FaceOvalOverlayContent receives the scope, contentState and the visibility
 * lambda, while the measure policy receives the same contentState, measurer, constraint set and
 * remeasureState, so content and measuring work on shared objects. The semantics modifier takes
 * its properties from a provider built on that same measurer.
 */
package com.gallator.android.accounts2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.miteksystems.misnap.core.UserAction

class FacialFrameOverlayContent(val faceMode: Boolean, val userInstructions: UserAction, val captureInfo: CaptureInfo) {
    @Composable
    fun AnimatedVisibilityScope.CaptureOverlayContent() {
        val density = LocalDensity.current
        // The measurer is built with the density read at first composition; remember has no key
        // here, so a later density change does not replace it.
        val contentMeasurer = remember { Measurer2(density) }

        // Constraint Layout Objects
        val constraintScope = remember { ConstraintLayoutScope() }
        // Shared flag handed to both the measure policy and the visibility lambda, tying
        // visibility handling to measuring.
        val remeasureState = remember {
            mutableStateOf(false)
        }
        val constraintSet = remember {
            ConstraintSetForInlineDsl(constraintScope)
        }
        val contentState = remember {
            // With neverEqualPolicy, writing Unit again still counts as a change, so this state
            // can act as a trigger for anything that reads it.
            mutableStateOf(Unit, neverEqualPolicy())
        }
        // The constant second key never changes, so only a new contentMeasurer rebuilds the
        // policy.
        val measurePolicy = remember(contentMeasurer, 257) {
            FacialFrameMeasurePolicy(
                contentState,
                contentMeasurer,
                constraintSet,
                remeasureState,
            )
        }
        val visibleTasksLambda = remember {
            VisibilityToggleLambda(
                remeasureState,
                constraintSet,
            )
        }
        val designInfoProvider = remember(contentMeasurer) {
            DesignInfoProviderLambda(contentMeasurer)
        }

        // Main Composable call
        MultiMeasureLayout(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false, properties = designInfoProvider),
            content = {
                FaceOvalOverlayContent(
                    contentState,
                    constraintScope,
                    visibleTasksLambda,
                    faceMode,
                    userInstructions,
                    captureInfo,
                )
            },
            measurePolicy = measurePolicy,
        )
    }
}
