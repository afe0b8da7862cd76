/*
 * Constraint block that places a child directly below the given reference's bottom edge and
 * centers it horizontally within the parent.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopCenterConstraint2(
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(anchor = bottomReference.bottom)
            centerHorizontallyTo(parent)
        }
    }
}
