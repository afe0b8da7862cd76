/*
 * Serializable pair of a BIC and the complete IBAN, both non-null strings.
 */
package com.gallator.android.alcore.model.bank

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the partial model, a null bic here fails decoding.
 */
@Serializable
@IncludeSource
data class IbanFullDetailsModel(
    @SerialName(
        value = "bic"
    )
    val bic: String,
    @SerialName(
        value = "iban"
    )
    val iban: String,
)
