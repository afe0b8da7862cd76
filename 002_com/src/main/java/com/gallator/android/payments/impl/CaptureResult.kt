/*
 * Holds one captured document image as Base64 text, with its position and type.
 */
package com.gallator.android.payments.impl

import com.gallator.android.payments.sdk.model.common.DocumentTypeModel

internal data class CaptureResult(
    val captureIndex: Int,
    val encodedImage: String,
    val documentType: DocumentTypeModel
)
