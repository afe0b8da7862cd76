/*
 * Base for every operation callback; metadata may be null, so implementers must handle its
 * absence.
 */
package com.gallator.android.payments.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface PaymentsSdkCallback {
    fun onEvent(event: String, metadata: Map<String, String>?)
}
