/*
 * Decodes a response whose single "barcode" field carries the generated barcode details.
 */
package com.gallator.android.payments.sdk.model.core

import com.gallator.android.payments.sdk.model.client.response.BarcodeDetailsModel
import kotlinx.serialization.Serializable

@Serializable
data class GenerateBarcodeResponse(
    val barcode: BarcodeDetailsModel,
) {
}
