/*
 * One capture step: the side being captured, its 1-based position among total, whether the
 * shutter is manual, and the last frame the camera delivered for it.
 */
package com.gallator.android.payments.impl

import com.gallator.android.payments.sdk.model.common.DocumentTypeModel

data class CaptureConfig(
    val type: DocumentTypeModel,
    val index: Int,
    val total: Int,
    val manual: Boolean
) {
    var encodedImage: ByteArray? = null
}
