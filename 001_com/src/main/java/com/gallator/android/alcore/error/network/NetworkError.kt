/*
 * Open base for network errors, defaulting to the NETWORK_GENERIC code, which the subclasses
 * replace.
 */
package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.ErrorCode

open class NetworkError(description: String? = "<none>", errorCode: String = ErrorCode.NETWORK_GENERIC.code) : AlError(description, errorCode) {

    /**
     * Every subclass's raw metadata text starts with this prefix; a null description reads
     * unknown.
     */
    override fun toString(): String {
        return "Network error. Reason: ${description ?: "unknown"}"
    }

}
