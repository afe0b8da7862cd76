package com.gallator.android.accounts2

internal class EventMapper(metadataMapper: Accounts) : BaseMetadataMapper(metadataMapper) {
    /** Maps error metadata to the "error" event, using an empty map when there is none. */
    fun buildErrorPair(metadata: Map<String, String?>?): Pair<String, Map<String, String>> {
        // Error metadata comes from AlError.toMapper, whose values are never null.
        @Suppress("UNCHECKED_CAST")
        val safeMetadata = (metadata ?: mapOf()) as Map<String, String>
        // The event name is the same "error" string whatever the metadata holds.
        return Pair("error", safeMetadata)
    }
}
