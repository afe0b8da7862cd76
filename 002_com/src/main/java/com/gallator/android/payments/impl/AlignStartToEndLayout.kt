/*
 * Constraint block that places an item after endReference and below bottomReference. Its start
 * links to endReference's end, its top links to bottomReference's bottom, and it fills the parent
 * in both directions.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AlignStartToEndLayout(
    private val endReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(this@AlignStartToEndLayout.endReference.end)
            top.linkTo(bottomReference.bottom)
            height = Dimension.percent(1f)
            width = Dimension.percent(1f)
        }
    }
}
