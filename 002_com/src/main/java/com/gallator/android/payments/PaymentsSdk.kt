/*
 * Exposes one process-wide payments service, built lazily, along with a replaceable event listener
 * and customization that code in this module can read through their internal setters. Callers
 * install or clear these with the public methods, and the last value set wins.
 */
package com.gallator.android.payments

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.impl.PaymentsServiceImpl
import com.gallator.android.payments.customize.PaymentsCustomize
import com.gallator.android.payments.sdk.callback.PaymentsSdkCallback
import com.gallator.android.payments.sdk.service.PaymentsService

@IncludeSource
object PaymentsSdk {

    private fun createService(): PaymentsServiceImpl {
        return PaymentsServiceImpl()
    }

    /**
     * Built on first access and reused afterward; default Kotlin lazy is synchronized, so
     * concurrent first reads still create one instance.
     */
    val service: PaymentsService by lazy {
        createService()
    }

    internal var eventListener: PaymentsSdkCallback? = null

    internal var customize: PaymentsCustomize = PaymentsCustomize()

    fun setEventListener(listener: PaymentsSdkCallback) {
        eventListener = listener
    }

    fun removeEventListener() {
        eventListener = null
    }

    fun setCustomize(customize: PaymentsCustomize) {
        this.customize = customize
    }

    /**
     * Restores the defaults by replacing the object rather than mutating it.
     */
    fun resetCustomization() {
        customize = PaymentsCustomize()
    }
}
