package com.gallator.android.callbacks.cards

/**
 * Base class representing a metadata-aware object.
 *
 * @param metadataMapper The mapper used to map metadata.
 */
abstract class MetadataAwareBase(
    val metadataMapper: CardHelper
)
