/*
 * Builds the screen entry of event metadata for a given document type.
 */
package com.gallator.android.accounts2

import com.gallator.android.alcore.metadata.EventMetadata

internal class DocumentScreenMapper(
    metadataMapper: Accounts
) : BaseMetadataMapper(metadataMapper) {
    fun toScreenPair(
        documentType: String,
    ): Pair<String, Map<String, String>> {
        // For the type "PASSPORT" this gives "account-document_passport", which is stored under
        // EventMetadata.SCREEN's key in a map paired with "screen".
        val screenName =
            StringBuilder().append("account-document_").append(documentType.lowercase()).toString()
        return "screen" to mapOf(
            EventMetadata.SCREEN.key to screenName,
        )
    }
}
