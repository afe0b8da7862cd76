/*
 * Serializable bank-account record like EftDetailsModel but holding the full account number,
 * mapped to snake_case JSON keys, with institution code declared first.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class EftFullDetailsModel(
    @SerialName("institution_code")
    val institutionCode: String,
    @SerialName("transit_number")
    val transitNumber: String,
    @SerialName("account_number")
    val accountNumber: String
)
