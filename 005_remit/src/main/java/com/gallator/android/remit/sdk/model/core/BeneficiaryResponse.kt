/*
 * Holds one beneficiary details object nested under a single JSON key.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.client.response.BeneficiaryDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without a default, a missing or null "beneficiary" entry makes decoding throw rather than yield
 * an empty wrapper.
 */
@Serializable
internal data class BeneficiaryResponse(
    @SerialName("beneficiary") val beneficiary: BeneficiaryDetailsModel,
)
