/*
 * Carries a BIC code and only the last four characters of a CLABE number, read from snake_case
 * JSON keys by kotlinx.serialization.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ClabeDetailsModel(
    @SerialName("bic_code")
    val bicCode: String,
    @SerialName("clabe_number_last_4")
    val clabeNumberLast4: String,
)
