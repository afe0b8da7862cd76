/*
 * Holds a bank account's details as five optional scheme-specific parts, serialized with
 * kotlinx.serialization under snake_case keys such as "ach_details".
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, default Json decoding requires all five keys, though each may be null.
 */
@IncludeSource
@Serializable
data class BankAccountDetailsModel(
    @SerialName("ach_details") var ach: AchDetailsModel?,
    @SerialName("eft_details") var eft: EftDetailsModel?,
    @SerialName("swift_details") var swift: SwiftDetailsModel?,
    @SerialName("clabe_details") var clabe: ClabeDetailsModel?,
    @SerialName("iban_details") var iban: IbanDetailsModel?
)
