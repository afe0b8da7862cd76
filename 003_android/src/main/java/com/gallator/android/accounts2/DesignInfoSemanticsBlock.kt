/*
 * A semantics block that exposes the given Measurer2 as the node's designInfoProvider.
 */
package com.gallator.android.accounts2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoSemanticsBlock(
    private val provider: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = provider
    }
}
