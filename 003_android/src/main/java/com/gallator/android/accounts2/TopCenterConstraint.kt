/*
 * Constraint block that places an element below topReference and centers it horizontally in the
 * parent.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopCenterConstraint(
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(topReference.bottom)
            // No width or height is set, so the element keeps the scope's default size.
            centerHorizontallyTo(parent)
        }
    }
}
