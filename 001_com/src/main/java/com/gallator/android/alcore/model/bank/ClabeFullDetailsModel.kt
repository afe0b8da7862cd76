/*
 * Carries a BIC code with the full CLABE number, unlike ClabeDetailsModel; decoding fails if
 * either key is missing, since neither field has a default.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ClabeFullDetailsModel(
    @SerialName("bic_code")
    val bicCode: String,
    @SerialName("clabe_number")
    val clabeNumber: String,
)
