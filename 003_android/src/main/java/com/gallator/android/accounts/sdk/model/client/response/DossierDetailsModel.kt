/*
 * Models a dossier response decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties. The raw status string becomes a DossierStatusModel at construction, and a lazily
 * computed property merges the extracted identity data of the dossier's documents into one record.
 */
package com.gallator.android.accounts.sdk.model.client.response

import com.gallator.android.accounts.sdk.model.common.DocumentDetailsModel
import com.gallator.android.accounts.sdk.model.common.DocumentExtractedDataModel
import com.gallator.android.accounts.sdk.model.common.DossierStatusModel
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Locale

@IncludeSource
@Serializable
data class DossierDetailsModel(
    @SerialName("external_id") val externalId: String?,
    @SerialName("dossier_uuid") val dossierUuid: String,
    @SerialName("account_uuid") val accountUuid: String,
    @SerialName("primary") val primary: Boolean,
    @SerialName("status") val statusString: String,
    @Transient
    val status: DossierStatusModel? = try {
        /**
         * valueOf needs an exact, case-sensitive constant name, so an unknown or differently cased
         * status throws and status stays null while statusString keeps the raw text.
         */
        DossierStatusModel.valueOf(statusString)
    } catch (e: Throwable) {
        // The failure is logged and not rethrown, so an unrecognised status does not abort
        // decoding of the whole response.
        AlvLogger.e(e)
        null
    },
    @SerialName("status_reason") val statusReason: String?,
    @SerialName("status_reason_description") val statusReasonDescription: String?,
    @SerialName("country_of_issuance") var countryOfIssuance: CountryModel? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("documents") val userDocuments: List<DocumentDetailsModel> = listOf()
) {
    // Prefers a document with barcode data, then a front side, then any; missing fields are filled from the others.
    val userExtractedData: DocumentExtractedDataModel? by lazy {
        // Documents without extracted data are dropped first, so the main-document choice and the
        // gap filling only see documents that can contribute.
        val documentsWithExtractedData = userDocuments.filter { it.extractedData != null }
        // Example: with [A front side without barcode, B back side with barcode], B is chosen even
        // though A is a front side.
        val mainDocument = documentsWithExtractedData.firstOrNull { it.barcodeData != null }
            ?: documentsWithExtractedData.firstOrNull { it.documentTypeString.uppercase(Locale.ROOT).contains("FRONT") }
            ?: documentsWithExtractedData.firstOrNull()

        // The fills below are written to this copy rather than to the chosen document's own
        // extracted data.
        val extractedData = mainDocument?.extractedData?.copy()
        if (extractedData != null) {
            // Documents are visited in list order, including the main one, and each missing field
            // takes the first non-null value found; later documents never overwrite it.
            documentsWithExtractedData.forEach { document ->
                if (extractedData.givenName == null) {
                    document.extractedData?.givenName?.let {
                        extractedData.givenName = it
                    }
                }
                if (extractedData.lastName == null) {
                    document.extractedData?.lastName?.let {
                        extractedData.lastName = it
                    }
                }
                if (extractedData.dateOfBirth == null) {
                    document.extractedData?.dateOfBirth?.let {
                        extractedData.dateOfBirth = it
                    }
                }
                if (extractedData.address == null) {
                    document.extractedData?.address?.let {
                        extractedData.address = it
                    }
                }
            }
        }
        // Null when no document has extracted data; the lazy delegate computes this once per
        // instance.
        return@lazy extractedData
    }
}
