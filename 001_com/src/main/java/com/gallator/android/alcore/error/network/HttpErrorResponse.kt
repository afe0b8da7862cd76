/*
 * Network error for a bare HTTP failure status with the NETWORK_ERROR_HTTP_RESPONSE code; status
 * and text appear in the description and as separate metadata keys.
 */
package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.ErrorCode
import com.gallator.android.alcore.metadata.EventMetadata

/**
 * With code 503 and the default empty text, the description is "HTTP 503 " with a trailing space.
 */
class HttpErrorResponse(val httpCode: Int, val errorDescription: String = "") : NetworkError("HTTP $httpCode $errorDescription", ErrorCode.NETWORK_ERROR_HTTP_RESPONSE.code) {


    /**
     * The description key gets the fixed default text, and httpCode is written as decimal text.
     */
    override fun toMapper(): Map<String, String> {

        return mapOf(
            EventMetadata.DESCRIPTION.key to DEFAULT_ERROR_DESCRIPTION,
            EventMetadata.RAW_DESCRIPTION.key to toString(),
            EventMetadata.HTTP_CODE.key to httpCode.toString(),
            EventMetadata.ERROR_DESCRIPTION.key to errorDescription,
            EventMetadata.ERROR_CODE.key to errorCode
        )
    }
}
