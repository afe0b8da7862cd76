/*
 * Constraint block that places a ConstraintLayout child after one reference's end and below
 * another reference's bottom. It is applied by invoking it with the child's ConstrainScope.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartEndTopBottomConstraint(
    private val endReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(endReference.end)
            top.linkTo(bottomReference.bottom)
            // Percent 1f sizes the child to the parent's full height and width.
            height = Dimension.percent(1f)
            width = Dimension.percent(1f)
        }
    }
}
