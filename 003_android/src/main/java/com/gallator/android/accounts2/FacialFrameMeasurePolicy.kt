/*
 * Compose measure policy that hands both measuring and placement of the children to a
 * ConstraintLayout Measurer2, using the given constraint set. The measure pass fills a placeables
 * map, and the layout pass then places those same entries, so performMeasure must run before
 * performLayout. The two state reads tie the pass to outside state.
 */
package com.gallator.android.accounts2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class FacialFrameMeasurePolicy(
    private val contentState: MutableState<Any>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureState: MutableState<Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = linkedMapOf<Measurable, Placeable>()
        // Reading the value inside measure subscribes this pass, so a change to contentState
        // triggers a remeasure.
        contentState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection, constraintSet, measurables, placeables, 257
        )
        // Reading remeasureState likewise makes any change to it force this layout to measure
        // again.
        remeasureState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
