/*
 * Runs a two-argument payment resource request against the manager's session store, wrapped in
 * Utils.safeCallAlResponse; the store is read again on each invoke.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.utils.Utils

internal class SafeRequestCoroutine(private val holder: PaymentsManager, private val name: String, private val sdk: String) {
    suspend operator fun invoke(): Any? {
        val sessionStore = holder.sessionStore
        return Utils.safeCallAlResponse { PaymentResourceTwoArgCoroutine(sessionStore, name, sdk)() }
    }
}
