/*
 * Keys of the metadata maps that errors and screens report through the event listeners.
 */
package com.gallator.android.alcore.metadata

enum class EventMetadata(val key: String) {
    DESCRIPTION("description"),
    RAW_DESCRIPTION("raw_description"),
    ERROR_CODE("error_code"),
    HTTP_CODE("http_code"),
    NETWORK_ERROR_CODE("network_error_code"),
    ERROR_DESCRIPTION("error_description"),
    ADDRESS_CODES("address_codes"),
    SCREEN("screen"),
}
