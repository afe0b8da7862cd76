package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response containing a list of beneficiaries.
 */
@Serializable
internal data class ListBeneficiariesResponse(
    @SerialName("beneficiaries")
    val beneficiaries: List<BeneficiaryDetailsModel> = emptyList()
)
