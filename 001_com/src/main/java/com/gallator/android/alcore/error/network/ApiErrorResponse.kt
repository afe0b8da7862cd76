/*
 * Network error for an API error reply: the HTTP status, API code and optional description are
 * joined into one text and also emitted as separate keys.
 */
package com.gallator.android.alcore.error.network

import com.gallator.android.alcore.error.ErrorCode
import com.gallator.android.alcore.metadata.EventMetadata

/**
 * For httpCode 400, apiErrorCode E1 and a null errorDescription, the text reads "HTTP 400 Code: E1
 * Description: ".
 */
class ApiErrorResponse(val httpCode: Int, val apiErrorCode: String = "",val errorDescription: String?) : NetworkError(
    "HTTP $httpCode Code: $apiErrorCode Description: ${errorDescription ?: ""}", ErrorCode.NETWORK_ERROR_RESPONSE.code
) {

    /**
     * Here a null errorDescription becomes the string null through toString, not the empty text.
     */
    override fun toMapper(): Map<String, String> {
        return mapOf(
            EventMetadata.DESCRIPTION.key to DEFAULT_ERROR_DESCRIPTION,
            EventMetadata.RAW_DESCRIPTION.key to toString(),
            EventMetadata.HTTP_CODE.key to httpCode.toString(),
            EventMetadata.NETWORK_ERROR_CODE.key to apiErrorCode,
            EventMetadata.ERROR_DESCRIPTION.key to errorDescription.toString(),
            EventMetadata.ERROR_CODE.key to errorCode
        )
    }
}
