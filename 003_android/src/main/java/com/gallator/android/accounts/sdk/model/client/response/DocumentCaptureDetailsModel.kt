/*
 * Holds details of a captured document, encoded and decoded by kotlinx.serialization, with
 * snake_case keys mapped to Kotlin property names.
 */
package com.gallator.android.accounts.sdk.model.client.response

import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only idNumber and idExpiration default to null, so those keys may be absent when decoding; file
 * is a var and can be reassigned after construction.
 */
@IncludeSource
@Serializable
data class DocumentCaptureDetailsModel(

    @SerialName("type")
    val documentType: DocumentTypeModel,

    @SerialName("file")
    var file: String,

    @SerialName("barcode_data")
    val barcodeData: String?,

    @SerialName("id_number")
    val idNumber: String? = null,

    @SerialName("id_expiration")
    val idExpiration: String? = null
)
