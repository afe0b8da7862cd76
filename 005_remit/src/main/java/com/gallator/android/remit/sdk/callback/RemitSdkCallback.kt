package com.gallator.android.remit.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

/**
 * Omitted metadata arrives as null, not an empty map; handle both.
 */
@IncludeSource
public interface RemitSdkCallback {
    /**
     * @param event event name
     * @param metadata key-value map with event metadata
     */
    public fun onEvent(event: String, metadata: Map<String, String>? = null)
}
