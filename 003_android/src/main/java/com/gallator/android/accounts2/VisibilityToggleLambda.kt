/*
 * Toggles a Boolean Compose state and sets knownDirty on the inline constraint set, so that the
 * set is treated as changed after the flip.
 */
package com.gallator.android.accounts2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class VisibilityToggleLambda(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = state.value.not()
        constraintSet.knownDirty = true
    }
}
