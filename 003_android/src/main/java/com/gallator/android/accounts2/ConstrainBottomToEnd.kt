/*
 * Supplies a reusable constrainAs block that puts an element above topReference and before
 * endReference's start edge.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBottomToEnd(
    private val topReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {
        with(it) {
            bottom.linkTo(topReference.top)
            end.linkTo(endReference.start)
            // Percent sizes follow the parent layout, so the references set only position.
            height = Dimension.percent(1F)
            width = Dimension.percent(1F)
        }
    }

}
