/*
 * Singleton constraint that centers an element in its parent on both axes and leaves its size
 * unchanged.
 */
package com.gallator.android.accounts2

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            centerTo(scope.parent)
        }
    }

}
