/*
 * Builds the pair that card error handlers send to a callback: the fixed event name "error" and a
 * map holding a readable description and a raw one.
 */
package com.gallator.android.callbacks.cards

/**
 * A class responsible for mapping SDK errors to card events.
 *
 * @param metadataMapper The metadata mapper.
 */
class ErrorEventMapper(metadataMapper: CardHelper) : MetadataAwareBase(metadataMapper) {

    /**
     * Converts an SDK error description to a card event.
     *
     * @param description The description of the error or "An error has occurred" if not specified.
     * @param rawDescription The raw description of the error.
     * @return A pair containing the event type "error" and a map containing the description and raw description.
     */
    fun toErrorEvent(
        description: String = "An error has occurred",
        rawDescription: String
    ): Pair<String, Map<String, String>> {
        // Example: rawDescription "timeout" with no description gives "error" to {description="An
        // error has occurred", rawDescription="timeout"}.
        return "error" to mapOf(
            "description" to description,
            "rawDescription" to rawDescription
        )
    }
}
