/*
 * Holds one document record decoded from JSON: the raw "type" string is kept, and a non-serialized
 * documentType is resolved from it through DocumentTypeModel.valueOf when the object is built.
 */
package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class DocumentDetailsModel(
    @SerialName("type")
    val documentTypeString: String,
    // Resolved from the raw type name; null (and logged) when it matches no known type
    @Transient
    val documentType: DocumentTypeModel? = documentTypeString.runCatching {
        /**
         * Any exception from this lookup is caught by runCatching rather than escaping the
         * constructor.
         */
        DocumentTypeModel.valueOf(documentTypeString)
    }.getOrElse {
        // An unmatched type therefore doesn't fail decoding of the whole record.
        AlvLogger.e(it)
        null
    },
    @SerialName("file")
    var file: String?,
    @SerialName("barcode_data")
    val barcodeData: String?,
    @SerialName("fail_reasons")
    val failReasons: List<String>?,
    @SerialName("extracted_data")
    val extractedData: DocumentExtractedDataModel?,
    @SerialName("id_number")
    val idNumber: String?,
    @SerialName("id_expiration")
    val idExpiration: String?
)
