/*
 * A no-argument function object that flips the expanded flag and marks the constraint set dirty so
 * the layout is recomputed for the new state.
 */
package com.gallator.android.payments.impl

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ExpandedStateToggle(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.setKnownDirty(true)
    }
}
