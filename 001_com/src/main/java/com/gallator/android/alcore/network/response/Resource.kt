/*
 * Wraps an internal outcome as either a typed success value or an AlError failure.
 */
package com.gallator.android.alcore.network.response

import com.gallator.android.alcore.error.AlError

sealed class Resource<out R> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: AlError) : Resource<Nothing>()

    /** The failure of an Error, null for a Success. */
    val errorData: AlError? get() = (this as? Error)?.exception

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)
        /** [data] is not kept: an Error carries only its exception. */
        fun <T> error(data: T?, exception: AlError): Resource<T> = Error(exception)
    }
}
