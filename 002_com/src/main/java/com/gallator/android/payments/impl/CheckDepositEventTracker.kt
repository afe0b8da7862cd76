/*
 * Builds check-deposit screen events on top of MetadataBase.
 */
package com.gallator.android.payments.impl

import com.gallator.android.alcore.metadata.EventMetadata

class CheckDepositEventTracker(
    metadataMapper: PaymentsEmptyState
) : MetadataBase(metadataMapper) {

    /**
     * For example, documentType "FRONT" yields ("screen", {SCREEN key:
     * "payments-check-deposit_front"}).
     */
    fun buildScreenEvent(documentType: String): Pair<String, Map<String, String>> {
        val normalizedScreenName = documentType.lowercase()
        val screen = "payments-check-deposit_${normalizedScreenName}"

        return Pair("screen", mapOf(EventMetadata.SCREEN.key to screen))
    }
}
