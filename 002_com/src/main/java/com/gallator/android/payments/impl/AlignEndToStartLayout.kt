/*
 * Constraint block for a Compose ConstraintLayout that places an item just before reference. Its
 * end meets the reference's start, the tops are aligned, and both sizes fill the parent.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AlignEndToStartLayout(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(reference.start)
            top.linkTo(reference.top)
            height = Dimension.percent(1f)
            width = Dimension.percent(1f)
        }
    }
}
