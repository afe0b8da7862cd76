package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** Places the element above the given anchor, spanning the parent horizontally. */
class ConstraintLinkLambda(
    val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    /**
     * Only the bottom is tied vertically, so the height stays free. Linking both sides to the
     * parent centres the element horizontally.
     */
    override fun invoke(it: ConstrainScope): Unit = it.run {
        bottom.linkTo(bottomAnchor)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
