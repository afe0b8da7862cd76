package com.gallator.android.accounts2

internal class EventMapper(metadataMapper: MetadataMapper) : BaseMetadataMapper(metadataMapper) {
    /** Maps error metadata to the "error" event, using an empty map when there is none. */
    fun buildErrorPair(metadata: Map<String, Any?>?): Pair<String, Map<String, Any?>> {
        val safeMetadata = metadata ?: mapOf()
        // The event name is the same "error" string whatever the metadata holds.
        return Pair("error", safeMetadata)
    }
}
