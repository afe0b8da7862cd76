/*
 * Constraint block that places an element just before endReference's start edge with the two top
 * edges aligned. The element is sized to the full parent width and height.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndTopFillConstraint(
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking end to the reference's start keeps the element on the reference's start
            // side.
            end.linkTo(endReference.start)
            top.linkTo(endReference.top)
            height = Dimension.percent(1.0F)
            width = Dimension.percent(1.0F)
        }
    }
}
