/*
 * Public result type. Success carries the data, and Error carries a metadata map of strings to
 * nullable strings.
 */
package com.gallator.android.alcore.response

import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
sealed class AlResponse<out R : Any?> {
    data class Success<out T>(val data: T) : AlResponse<T>()
    data class Error(val metadata: Map<String, String?>) : AlResponse<Nothing>()
}
