/*
 * Groups the optional detail blocks of a bank account, decoded by kotlinx.serialization from JSON
 * keys such as ach_details and wire_details.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload carrying only some detail blocks still decodes.
 */
@IncludeSource
@Serializable
data class BankAccountFullDetailsModel(
    @SerialName("ach_details")
    val ach : AchFullDetailsModel? = null,
    @SerialName("eft_details")
    val eft : EftFullDetailsModel? = null,
    @SerialName("swift_details")
    val swift : SwiftFullDetailsModel? = null,
    @SerialName("clabe_details")
    val clabe : ClabeFullDetailsModel? = null,
    @SerialName("iban_details")
    val iban : IbanFullDetailsModel? = null,
    @SerialName("wire_details")
    val wireDetails: WireFullDetailsModel? = null,
)
