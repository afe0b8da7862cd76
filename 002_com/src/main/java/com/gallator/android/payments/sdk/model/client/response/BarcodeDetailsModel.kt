/*
 * Holds one barcode record decoded from JSON with snake_case keys, tying it to an account and
 * wallet along with its limits, optional metadata and timestamps. The raw format string is mapped
 * to a format model when the object is built, and the Base64 image becomes a bitmap only when it
 * is read.
 */
package com.gallator.android.payments.sdk.model.client.response

import android.graphics.Bitmap
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.sdk.model.common.BarcodeFormatModel
import com.gallator.android.payments.sdk.model.common.BarcodeLimitsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive

@Serializable
@IncludeSource
data class BarcodeDetailsModel(
    @SerialName("barcode_uuid")
    val barcodeUuid: String,

    @SerialName("account_uuid")
    val accountUuid: String,

    @SerialName("wallet_uuid")
    val walletUuid: String,

    @SerialName("external_id")
    val externalId: String,

    @SerialName("barcode_image")
    var barcodeImage: String,

    @SerialName("barcode_data")
    val barcodeData: String,

    @SerialName("barcode_format")
    val barcodeFormatString: String,

    @Transient
    val barcodeFormat: BarcodeFormatModel? = barcodeFormatString.let(BarcodeFormatModel.Companion::fromRawValue),

    @SerialName("limits")
    val limits: BarcodeLimitsModel,

    @SerialName("metadata")
    val metadata: Map<String, JsonPrimitive>?,

    @SerialName("expires_at")
    val expiresAt: String?,

    @SerialName("created_at")
    val createdAt: String,
) {

    // Decodes the Base64 image; null if it cannot be decoded.
    val barcodeBitmap: Bitmap?
        get() = runCatching { Utils.convertBase64ToBitmap(barcodeImage) }.getOrNull()
}
