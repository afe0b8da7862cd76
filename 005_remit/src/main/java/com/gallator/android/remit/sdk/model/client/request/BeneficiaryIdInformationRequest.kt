/*
 * Holds a beneficiary's identity-document details as a kotlinx-serializable request body, mapping
 * each property to a snake_case JSON key.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryIdInformationTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only expirationDate is optional; because it defaults to null, whether it appears in the output
 * depends on the Json instance's encodeDefaults setting.
 */
@Serializable
@IncludeSource
data class BeneficiaryIdInformationRequest(
    @SerialName("id_number")
    val idNumber: String,
    @SerialName("id_type")
    val idType: BeneficiaryIdInformationTypeModel,
    @SerialName("country_of_issuance")
    val countryOfIssuance: CountryModel,
    @SerialName("expiration_date")
    val expirationDate: String? = null,
)
