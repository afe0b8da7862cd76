/*
 * Constrains a composable to sit directly below the referenced text and to be centered
 * horizontally in its parent.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FrameCenterConstraint(private val textRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(textRef.bottom)
            centerHorizontallyTo(parent)
        }
    }
}
