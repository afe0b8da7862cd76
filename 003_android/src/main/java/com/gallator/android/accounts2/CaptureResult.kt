/*
 * Immutable result of one capture: its index, an encoded image, an optional encoded barcode and
 * the document type.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel

data class CaptureResult(
    val captureIndex: Int,
    val encodedImage: String,
    val encodedBarcode: String?,
    val type: DocumentTypeModel
)
