/*
 * Open base for data errors; it defaults to the UNKNOWN code, so subclasses pass their own.
 */
package com.gallator.android.alcore.error.data

import com.gallator.android.alcore.error.AlError
import com.gallator.android.alcore.error.ErrorCode

open class DataError(description: String? = "<none>", errorCode: String = ErrorCode.UNKNOWN.code) : AlError(description, errorCode) {

    /**
     * A null description prints as unknown, and this text becomes the raw metadata value.
     */
    override fun toString(): String {
        return "Data error. Reason: ${description ?: "unknown"}"
    }
}
