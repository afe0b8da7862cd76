/*
 * Describes one capture step: a document type, two capture counters and two capture-mode flags.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel

data class CaptureInfo(
    val documentType: DocumentTypeModel,
    val currentCapture: Int = 1,
    val documentsCount: Int = 3,
    val manualCapture: Boolean = false,
    val freeCapture: Boolean = false
) {
    /**
     * These are body properties, so equals, hashCode, copy and toString ignore them.
     */
    var imageBytes: ByteArray? = null
    var imageName: String? = null
}
