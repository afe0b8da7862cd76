/*
 * Base callback the shown result interfaces extend; metadata defaults to null.
 */
package com.gallator.android.accounts.sdk.callback

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
interface AccountsSdkCallback {
    fun onEvent(event: String, metadata: Map<String, String>? = null)
}
