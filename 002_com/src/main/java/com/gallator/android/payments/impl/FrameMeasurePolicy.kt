/*
 * Measures and places ConstraintLayout children by delegating to a Measurer2 with the given
 * constraint set. Measurement fills contentMap with each child's placeable and returns the overall
 * size. The layout block then places the children from that map. This means the map must be shared
 * between the two steps within a single measure pass.
 */
package com.gallator.android.payments.impl

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class FrameMeasurePolicy(
    private val forceRemeasure: MutableState<*>,
    private val measurer: Measurer2,
    private val measurerState: ConstraintSetForInlineDsl,
    private val relayoutNeeded: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Created anew on each pass, so no placeables from an earlier measurement are carried over
        // into layout.
        val contentMap = mutableMapOf<Measurable, Placeable>()

        // Read so that changes to this state trigger a remeasure
        forceRemeasure.value

        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                measurerState,
                measurables,
                contentMap,
                257,
            )

        // Read so that changes to this state trigger a relayout
        relayoutNeeded.value

        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, contentMap)
        }
    }
}
