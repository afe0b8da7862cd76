/*
 * Hands out one RemitService for the whole process, created as RemitServiceImpl on the first
 * getService call through a synchronized lazy and reused afterwards.
 */
package com.gallator.android.remit

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.remit.async.RemitServiceImpl
import com.gallator.android.remit.sdk.service.RemitService

@IncludeSource
public object RemitSdk {
    private val serviceLazy: Lazy<RemitService> = lazy { createService() }

    private fun createService() = RemitServiceImpl()

    public fun getService(): RemitService = serviceLazy.value
}
