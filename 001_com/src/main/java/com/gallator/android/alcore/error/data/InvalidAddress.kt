/*
 * Data error whose description is the given address codes, reported both in the text and as their
 * own metadata entry.
 */
package com.gallator.android.alcore.error.data

import com.gallator.android.alcore.error.ErrorCode
import com.gallator.android.alcore.metadata.EventMetadata

/**
 * The description is never null here, because the constructor takes a non-null String.
 */
class InvalidAddress(addressCodes: String) : DataError(addressCodes, ErrorCode.DATA_INVALID_ADDRESS.code) {

    override fun toString(): String {
        return "Invalid Address. Reason: ${description}"
    }

    /**
     * Adds ADDRESS_CODES to the base keys; its value repeats the description, which also appears
     * inside the raw text.
     */
    override fun toMapper(): Map<String, String> {
        return mapOf(
            EventMetadata.DESCRIPTION.key to DEFAULT_ERROR_DESCRIPTION,
            EventMetadata.RAW_DESCRIPTION.key to toString(),
            EventMetadata.ADDRESS_CODES.key to description.toString(),
            EventMetadata.ERROR_CODE.key to errorCode
        )
    }

}
