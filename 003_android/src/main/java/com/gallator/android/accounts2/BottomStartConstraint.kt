/*
 * Constraint block for a ConstraintLayout child, applied by invoking it with the child's
 * ConstrainScope. It pins the child's bottom to one reference's top and its start to another
 * reference's end.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomStartConstraint(
    private val topReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(topReference.top)
            start.linkTo(endReference.end)
            // Percent 1f sizes the child to the parent's full height and width.
            height = Dimension.percent(1f)
            width = Dimension.percent(1f)
        }
    }
}
