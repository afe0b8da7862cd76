/*
 * Compose ConstraintLayout block that places an element above topReference and ends it at
 * startReference's start edge. It sizes the element to 100% of the parent in both axes.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomEndFillConstraint(
    private val topReference: ConstrainedLayoutReference,
    private val startReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The bottom edge links to the reference's top, so the element sits directly above
            // topReference.
            bottom.linkTo(topReference.top)
            end.linkTo(startReference.start)
            height = Dimension.percent(1.0F)
            width = Dimension.percent(1.0F)
        }
    }
}
