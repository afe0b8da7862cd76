package com.gallator.android.remit.async

/**
 * Turns error metadata into the event name and map that callbacks receive.
 */
internal class ErrorMetadataMapper(metadataMapper: MetadataMapper) {

    // Every error is reported as the "error" event; missing metadata becomes an empty map.
    fun toErrorPair(map: Map<*,*>?) : Pair<String,Map<*,*>> {
        return Pair("error",map ?: emptyMap<String,String>())
    }

}
