/*
 * Base callback that receives named events, with optional string metadata defaulting to null.
 */
package com.gallator.android.cards.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface CardsSdkCallback {
    fun onEvent(event: String, metadata: Map<String, String>? = null)
}
