/*
 * Constraint block that places an element directly above topReference and before startReference by
 * linking its bottom and end edges to them.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomEndConstraints(
    val topReference: ConstrainedLayoutReference,
    val startReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(topReference.top)
        scope.end.linkTo(startReference.start)

        // Both dimensions are set to the full size of the parent.
        scope.height = Dimension.percent(1f)
        scope.width = Dimension.percent(1f)
    }
}
