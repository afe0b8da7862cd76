package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.accounts.sdk.model.common.StakeholderTypeModel
import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This represents the stakeholder information sent in a request: the stakeholder's types, officer titles,
 * ownership percentage, name, date of birth and ID information.
 */
@IncludeSource
@Serializable
data class StakeholderInformationRequest(

    @SerialName(value = "stakeholder_types")
    val stakeholderTypes: List<StakeholderTypeModel>? = null,

    @SerialName(value = "officer_titles")
    val officerTitles: List<String>? = null,

    @SerialName(value = "percentage_ownership")
    val percentageOwnership: Float? = null,

    @SerialName(value = "first_name")
    val firstName: String? = null,

    @SerialName(value = "middle_name")
    val middleName: String? = null,

    @SerialName(value = "last_name")
    val lastName: String? = null,

    @SerialName(value = "date_of_birth")
    val dateOfBirth: String? = null,

    @SerialName(value = "id_information")
    val idInformation: StakeholderIdInformationRequest? = null,
)
