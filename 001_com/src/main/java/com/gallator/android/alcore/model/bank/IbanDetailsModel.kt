/*
 * Serializable record of partial IBAN details: a BIC that may be null and only the IBAN's last
 * four characters.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@IncludeSource
data class IbanDetailsModel(
    @SerialName("bic")
    val bic: String?,
    @SerialName("iban_number_last_4")
    val ibanLast4: String,
)
