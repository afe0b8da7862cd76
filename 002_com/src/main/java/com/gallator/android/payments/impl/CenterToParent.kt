/*
 * Reusable constraint block that centers an element within its parent.
 */
package com.gallator.android.payments.impl

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }
}
