/*
 * Flips a Boolean state and marks the inline constraint set as dirty, so that the layout is
 * rebuilt.
 */
package com.gallator.android.accounts2

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleDirtyAction(
    private val toggleFlag: MutableState<Boolean>,
    private val measurerConstraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Inverting the value, rather than setting it to true, makes it change on every call, so
        // readers are always invalidated.
        toggleFlag.value = !toggleFlag.value
        measurerConstraintSet.knownDirty = true
    }
}
