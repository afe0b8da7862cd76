/*
 * Compose ConstraintLayout block that sits an element above bottomReference's top edge and starts
 * it at endReference's end edge. It sizes the element to the full parent width and height.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomStartFillConstraint(
    private val bottomReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // bottomReference is used by its top edge, so the element sits just above it.
            bottom.linkTo(bottomReference.top)
            start.linkTo(endReference.end)
            height = Dimension.percent(1.0F)
            width = Dimension.percent(1.0F)
        }
    }
}
