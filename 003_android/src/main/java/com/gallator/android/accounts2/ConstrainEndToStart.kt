/*
 * Supplies a constrainAs block that puts an element before anchorReference's start edge, with
 * their tops aligned.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainEndToStart(
    private val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {
        with(it) {
            end.linkTo(anchorReference.start)
            top.linkTo(anchorReference.top)
            // Full parent size in both directions; the anchor sets only position.
            height = Dimension.percent(1F)
            width = Dimension.percent(1F)
        }
    }

}
