package com.gallator.android.accounts.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Structured data extracted from a document.
 */
@IncludeSource
@Serializable
data class DocumentExtractedDataModel(
    @SerialName("given_name") var givenName: String?,
    @SerialName("last_name") var lastName: String?,
    @SerialName("date_of_birth") var dateOfBirth: String?,
    @SerialName("address") var address: DocumentExtractedAddressModel?,
)
