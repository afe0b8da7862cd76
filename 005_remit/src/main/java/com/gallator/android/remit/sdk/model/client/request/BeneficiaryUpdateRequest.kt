package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryLegalTypeModel
import com.gallator.android.remit.sdk.model.common.BeneficiaryTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a beneficiary update: the BeneficiaryRequest keys, each optional; only those set are sent.
 */
@IncludeSource
@Serializable
data class BeneficiaryUpdateRequest(
    @SerialName("external_id") val externalId: String? = null,
    @SerialName("type") val type: BeneficiaryTypeModel? = null,
    @SerialName("legal_type") val legalType: BeneficiaryLegalTypeModel? = null,
    @SerialName("country") val country: CountryModel? = null,
    @SerialName("currency") val currency: CurrencyModel? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("middle_name") val middleName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("second_last_name") val secondLastName: String? = null,
    @SerialName("business_name") val businessName: String? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    @SerialName("label") val label: String? = null,
    @SerialName("address") val address: BeneficiaryAddressRequest? = null,
    @SerialName("id_information") val idInformation: BeneficiaryIdInformationRequest? = null,
)
