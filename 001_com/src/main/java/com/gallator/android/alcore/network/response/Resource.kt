/*
 * Wraps an internal outcome as either a typed success value or an AlError failure.
 */
package com.gallator.android.alcore.network.response

import com.gallator.android.alcore.error.AlError

sealed class Resource<out R> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: AlError) : Resource<Nothing>()
}
