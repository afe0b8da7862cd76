/*
 * A Compose MeasurePolicy that hands measuring and placing to a constraint-layout Measurer2.
 * Within one pass, performMeasure fills a map of placeables that performLayout later reads. Two
 * MutableState flags are read during measurement so that changing either one makes Compose run
 * this measure again.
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

internal class ConstraintMeasurePolicy(
    private val resolvedFlag: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val innerDsl: ConstraintSetForInlineDsl,
    private val heightFlag: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is made on each pass, so placeables from an earlier pass cannot leak into
        // this layout.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the value is enough to record a snapshot read; flipping this flag then
        // invalidates measurement.
        resolvedFlag.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            innerDsl,
            measurables,
            placeables,
            257
        )

        // Read for the same reason as resolvedFlag: a change to this state triggers remeasurement.
        heightFlag.value

        return layout(layoutSize.width, layoutSize.height) {
            // Place children in the constraint layout
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
