/*
 * Constraint block that places an item above topReference and after endReference. Its bottom links
 * to topReference's top, its start links to endReference's end, and it fills the parent at one
 * hundred percent each way.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AlignTopToBottomLayout(
    private val topReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(topReference.top)
            start.linkTo(endReference.end)
            height = Dimension.percent(1f)
            width = Dimension.percent(1f)
        }
    }
}
