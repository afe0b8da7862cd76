/*
 * Constraint block that starts an element at startReference's end edge and places its top at
 * bottomReference's bottom. The element is sized to the full parent width and height.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StartTopFillConstraint(
    private val startReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(startReference.end)
            // Top links to the bottom edge, so the element sits below bottomReference.
            top.linkTo(bottomReference.bottom)
            height = Dimension.percent(1.0F)
            width = Dimension.percent(1.0F)
        }
    }
}
