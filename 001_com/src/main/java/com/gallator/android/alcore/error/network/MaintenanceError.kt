/*
 * Network error for a maintenance window that puts its start, end and optional description into
 * one text under the NETWORK_MAINTENANCE code.
 */
package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.ErrorCode
import com.gallator.android.alcore.metadata.EventMetadata

/**
 * The start and end times are shown only inside the description text.
 */
class MaintenanceError(val startTime: String, val endTime: String, val errorDescription: String?) :
    NetworkError("maintenance - Description: ${errorDescription ?: ""} Start: $startTime End: $endTime", ErrorCode.NETWORK_MAINTENANCE.code) {

    /**
     * No start or end keys are emitted, and a null errorDescription maps to the string null.
     */
    override fun toMapper(): Map<String, String> {
        return mapOf(
            EventMetadata.DESCRIPTION.key to DEFAULT_ERROR_DESCRIPTION,
            EventMetadata.RAW_DESCRIPTION.key to toString(),
            EventMetadata.ERROR_DESCRIPTION.key to errorDescription.toString(),
            EventMetadata.ERROR_CODE.key to errorCode
        )
    }
}
