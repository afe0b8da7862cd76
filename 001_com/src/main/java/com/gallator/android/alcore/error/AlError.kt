/*
 * Base throwable holding an optional description and a string error code, defaulting to UNKNOWN,
 * which toMapper flattens into event metadata.
 */
package com.gallator.android.alcore.error

import com.gallator.android.alcore.metadata.EventMetadata

abstract class AlError(val description: String?, val errorCode: String = ErrorCode.UNKNOWN.code) : Throwable() {


    companion object {
        const val DEFAULT_ERROR_DESCRIPTION = "An error occurred"
    }

    /**
     * The description key always gets the fixed default text; the actual detail travels under the
     * raw key through toString.
     */
    open fun toMapper(): Map<String, String> {
        return mapOf(
            EventMetadata.DESCRIPTION.key to DEFAULT_ERROR_DESCRIPTION,
            EventMetadata.RAW_DESCRIPTION.key to toString(),
            EventMetadata.ERROR_CODE.key to errorCode
        )
    }
}
