package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.accounts.sdk.model.common.StakeholderIdDocumentTypeModel
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents identification information for a stakeholder.
 *
 * @property idNumber Identification number of the stakeholder.
 * @property idType Type of identification document used by the stakeholder.
 * @property countryOfIssuance Country where the identification document was issued.
 */
@IncludeSource
@Serializable
data class StakeholderIdInformationRequest(
    @SerialName("id_number")
    val idNumber: String,
    @SerialName("id_type")
    val idType: StakeholderIdDocumentTypeModel,
    @SerialName("country_of_issuance")
    val countryOfIssuance: CountryModel? = null,
)
