package com.gallator.android.remit.async

/**
 * Turns error metadata into the event name and map that callbacks receive.
 */
internal class ErrorMetadataMapper(metadataMapper: RemitPlaceholder) {

    // Every error is reported as the "error" event; missing metadata becomes an empty map.
    @Suppress("UNCHECKED_CAST")
    fun toErrorPair(map: Map<String, String?>?) : Pair<String,Map<String, String>> {
        return Pair("error",(map ?: emptyMap<String,String>()) as Map<String, String>)
    }

}
