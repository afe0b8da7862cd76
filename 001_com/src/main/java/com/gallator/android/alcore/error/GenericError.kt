/*
 * Catch-all error with the GENERIC code; toString shows unknown when description is null.
 */
package com.gallator.android.alcore.error

class GenericError(description: String? = "<none>", errorCode: String = ErrorCode.GENERIC.code) : AlError(description, errorCode) {


    override fun toString(): String {
        return "Generic error. Reason: ${description ?: "unknown"}"
    }
}
