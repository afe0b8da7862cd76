/*
 * Holds one bank details object nested under a single JSON key.
 */
package com.gallator.android.remit.sdk.model.core

import com.gallator.android.remit.sdk.model.common.BankDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field is non-null with no default, so decoding fails when "bank_details" is absent or null.
 */
@Serializable
internal data class BankDetailsResponse(
    @SerialName("bank_details") val bankDetails: BankDetailsModel,
)
